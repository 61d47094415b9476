/*
 * Binds CouponV3Activity's views through ButterKnife. The constructor looks up each required view
 * in the given root, casts it and stores it in the activity's fields. Clicks on toolbarBack,
 * onLineTv and offLineTv are routed to target.onViewClicked through debouncing listeners. Those
 * three clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run once: it clears target first, so a second call throws.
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

public class CouponV3Activity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private CouponV3Activity target;

    private View view2131232746;
    private View view2131232104;
    private View view2131232098;

    public CouponV3Activity_ViewBinding(CouponV3Activity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CouponV3Activity_ViewBinding(final CouponV3Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        view2131232746 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.onLineTv, "field 'onLineTv' and method 'onViewClicked'");
        target.onLineTv = Utils.castView(view, R.id.onLineTv, "field 'onLineTv'", TextView.class);
        view2131232104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.offLineTv, "field 'offLineTv' and method 'onViewClicked'");
        target.offLineTv = Utils.castView(view, R.id.offLineTv, "field 'offLineTv'", TextView.class);
        view2131232098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the nulling below still reaches
        // the activity.
        CouponV3Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.layoutType = null;
        target.onLineTv = null;
        target.offLineTv = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        view2131232746.setOnClickListener(null);
        view2131232746 = null;
        view2131232104.setOnClickListener(null);
        view2131232104 = null;
        view2131232098.setOnClickListener(null);
        view2131232098 = null;
    }
}
