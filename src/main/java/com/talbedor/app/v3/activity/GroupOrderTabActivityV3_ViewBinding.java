/*
 * Binds five views of GroupOrderTabActivityV3 into its fields: the toolbar, its title, the sliding
 * tab layout, the view pager and the back button. Clicks on the back button go to the activity's
 * onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and it may run only once per binding.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talbedor.app.R;

public class GroupOrderTabActivityV3_ViewBinding implements Unbinder {
    private GroupOrderTabActivityV3 target;

    private View view7f0807ea;

    /**
     * Uses the window's decor view as the search root, so the ids are looked up across the whole
     * activity layout.
     */
    public GroupOrderTabActivityV3_ViewBinding(GroupOrderTabActivityV3 target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupOrderTabActivityV3_ViewBinding(final GroupOrderTabActivityV3 target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.orderTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'orderTab'", SlidingTabLayout.class);
        target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
        // This one view is both a field and a click source, so it is found untyped first and then
        // cast. The required lookup fails if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        // The back view is kept here so that unbind can remove its click listener after the
        // activity's field has been cleared.
        view7f0807ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GroupOrderTabActivityV3 target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.orderTab = null;
        target.orderVp = null;
        target.toolbarBack = null;

        view7f0807ea.setOnClickListener(null);
        view7f0807ea = null;
    }
}
