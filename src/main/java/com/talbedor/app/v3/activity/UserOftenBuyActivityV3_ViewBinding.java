/*
 * Connects UserOftenBuyActivityV3 to its layout: it looks up the list, retry button, placeholder
 * layout and refresh layout by id, then stores them in the activity's fields. The retry button and
 * the back icon get debounced click listeners that forward to the activity's onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

/**
 * 常用购买
 */
public class UserOftenBuyActivityV3_ViewBinding implements Unbinder {
    private UserOftenBuyActivityV3 target;

    /**
     * Both clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131230995;
    private View view2131231497;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set when this
     * runs.
     */
    public UserOftenBuyActivityV3_ViewBinding(UserOftenBuyActivityV3 target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserOftenBuyActivityV3_ViewBinding(final UserOftenBuyActivityV3 target, View source) {
        this.target = target;

        View view;
        // A required lookup fails, using the quoted description, if the id is missing from the
        // layout or has a different view type.
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_List, "field 'rlvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnNetwork, "field 'btnNetwork' and method 'onViewClicked'");
        target.btnNetwork = Utils.castView(view, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
        view2131230995 = view;
        // The debouncing listener ignores clicks that arrive too soon after a previous one, which
        // prevents duplicate reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view2131231497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UserOftenBuyActivityV3 target = this.target;
        // A second call to unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvList = null;
        target.btnNetwork = null;
        target.latoutNetwork = null;
        target.smartRefreshLayout = null;

        view2131230995.setOnClickListener(null);
        view2131230995 = null;
        view2131231497.setOnClickListener(null);
        view2131231497 = null;
    }
}
