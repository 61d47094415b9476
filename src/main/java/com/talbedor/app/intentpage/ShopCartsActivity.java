/*
 * Hosts the shopping cart fragment under a title bar with a back button. onCreate darkens the
 * status bar, pads the title for it, adds a FragShopCarts to the content container only on a fresh
 * start, and makes the back icon finish the activity.
 */
package com.talbedor.app.intentpage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbedor.app.R;
import com.talbedor.app.fragment.FragShopCarts;
import com.talbedor.app.utils.StatusBarUtil;

public class ShopCartsActivity extends FragmentActivity {
    public FragmentManager fManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcart);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.layTitle));
        FragShopCarts fragshplist = new FragShopCarts();
        fManager = getSupportFragmentManager();
        // After a recreation the fragment manager restores the fragment it already holds, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fTransaction = fManager.beginTransaction();
            fTransaction.add(R.id.content, fragshplist);
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            fTransaction.commitAllowingStateLoss();
        }

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCartsActivity.this.finish();
            }
        });
    }
}
