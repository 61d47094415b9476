/*
 * Shows a fixed layout whose title bar is set through BaseActivity's setBaseTitle; it reads no
 * extras and makes no requests.
 */
package com.talbedor.app.voucher;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;

/**
 * The voucher explanation page that the voucher list's "explain" link opens (no extras). Only the
 * title bar is known: the caller passes nothing and no endpoint for the text is named.
 */
public class VoucherExplainActivity extends BaseActivity {

    /**
     * The layout is set directly in onCreate, so this hook has nothing to do.
     */
    @Override
    public void initLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_explain);
        setBaseTitle("优惠券说明", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle),
                (ImageView) findViewById(R.id.ivBack));
    }
}
