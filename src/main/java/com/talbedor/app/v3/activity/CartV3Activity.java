/*
 * Hosts the cart layout with status-bar styling and, as a FragmentListener, starts activities for
 * a result on behalf of its content by passing the arguments to startActivityForResult in swapped
 * order.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talbedor.app.R;
import com.talbedor.app.listener.FragmentListener;
import com.talbedor.app.utils.StatusBarUtil;

/**
 * 购物车界面
 *
 */
public class CartV3Activity extends AppCompatActivity implements FragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this,findViewById(R.id.top_view));
    }

    /**
     * 跳转并等待返回结果
     *
     * @param intent  Intent
     * @param requestCode 跳转的标记
     */
    @Override
    public void startFragmentForResult(int requestCode, Intent intent) {
        // The result arrives in this activity's onActivityResult with the given request code.
        startActivityForResult(intent, requestCode);
    }
}
