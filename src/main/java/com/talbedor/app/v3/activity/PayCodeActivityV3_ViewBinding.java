/*
 * Assigns PayCodeActivityV3's annotated view fields from views found under a root view and routes
 * toolbar_back clicks to onViewClicked. unbind nulls those fields and removes that listener.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class PayCodeActivityV3_ViewBinding implements Unbinder {
    private PayCodeActivityV3 target;

    private View toolbarBackView;

    /**
     * Uses the window's decor view as the root, so the activity must already have set its content
     * view, as onCreate does before ButterKnife.bind.
     */
    public PayCodeActivityV3_ViewBinding(PayCodeActivityV3 target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayCodeActivityV3_ViewBinding(final PayCodeActivityV3 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout
        // must hold every id bound here.
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.ivBarCode, "field 'ivBarCode'", ImageView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tvCodeNum, "field 'tvCodeNum'", TextView.class);
        target.tvBargainprice = Utils.findRequiredViewAsType(source, R.id.tvBargainprice, "field 'tvBargainprice'", TextView.class);
        target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
        target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
        target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", ConstraintLayout.class);
        View view;
        // The view is kept in toolbarBackView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        // The debouncing listener drops extra taps that arrive before the first one has been
        // handled, so onViewClicked, and with it finish, runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PayCodeActivityV3 target = this.target;
        // A second unbind call throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hint = null;
        target.ivBarCode = null;
        target.ivQrCode = null;
        target.tvCodeNum = null;
        target.tvBargainprice = null;
        target.paymoney = null;
        target.complete = null;
        target.layoutNotice = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
