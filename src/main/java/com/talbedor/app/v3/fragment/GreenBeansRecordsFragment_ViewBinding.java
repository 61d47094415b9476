/*
 * Connects a GreenBeansRecordsFragment to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's fields and routes clicks on the four rl_ containers to
 * onViewClicked. unbind undoes all of this: it clears the fields and removes the listeners. The
 * fragment gets this object from ButterKnife.bind and calls unbind on it.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class GreenBeansRecordsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the binding as already cleared.
     */
    private GreenBeansRecordsFragment target;

    /**
     * The four tab containers are kept only so that unbind can detach their listeners.
     */
    private View rl0View;
    private View rl1View;
    private View rl2View;
    private View rl3View;

    public GreenBeansRecordsFragment_ViewBinding(final GreenBeansRecordsFragment target, View source) {
        this.target = target;
        // If a view is missing or has the wrong type, this fails at bind time. The error message
        // names the field given here.
        target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
        target.iv0 = Utils.findRequiredView(source, R.id.iv_0, "field 'iv0'");
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.iv1 = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1'");
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.iv2 = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2'");
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.iv3 = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3'");
        target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_products, "field 'rlvProduct'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        rl0View = Utils.findRequiredView(source, R.id.rl_0, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        rl0View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rl1View = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
        rl1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rl2View = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
        rl2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rl3View = Utils.findRequiredView(source, R.id.rl_3, "method 'onViewClicked'");
        rl3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GreenBeansRecordsFragment target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding counts as used up from this
        // point.
        this.target = null;

        target.tv0 = null;
        target.iv0 = null;
        target.tv1 = null;
        target.iv1 = null;
        target.tv2 = null;
        target.iv2 = null;
        target.tv3 = null;
        target.iv3 = null;
        target.rlvProduct = null;
        target.smartRefreshLayout = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the fragment reachable.
        rl0View.setOnClickListener(null);
        rl0View = null;
        rl1View.setOnClickListener(null);
        rl1View = null;
        rl2View.setOnClickListener(null);
        rl2View = null;
        rl3View.setOnClickListener(null);
        rl3View = null;
    }
}
