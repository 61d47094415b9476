/*
 * Binds the views of the ActivityMainVenueActivityV3 screen to that activity's fields, wires four
 * click targets to its onViewClicked method, and later releases those bindings. The two-argument
 * constructor looks up each view by resource id under a root view and stores most of them directly
 * in the target's fields. For iv_more, iv_more22, ivBack and layout_rule it also keeps the view in
 * its own field, so unbind can detach the listener. unbind nulls every field the constructor set,
 * plus the stored target, so it can succeed only once per binding.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;
import com.talbedor.app.v3.view.AnimatBanner;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, whose unbind method clears everything the constructor set.
 */
public class ActivityMainVenueActivityV3_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
     */
    private ActivityMainVenueActivityV3 target;
    /**
     * Views that were given click listeners, kept so unbind can remove those listeners; ivBack and
     * layout_rule have no field on the target, so these fields are the only references to them
     * here.
     */
    private View view7f080379;
    private View view7f08037a;
    private View view7f080309;
    private View view7f080446;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's view tree; the content view therefore has to be set before this runs.
     */
    public ActivityMainVenueActivityV3_ViewBinding(ActivityMainVenueActivityV3 target) {
        this(target,target.getWindow().getDecorView());
    }

    /**
     * source is the root searched; each required lookup throws if its id is missing or holds a
     * view of another type, and the quoted text names the field or method in that error.
     */
    public ActivityMainVenueActivityV3_ViewBinding(final ActivityMainVenueActivityV3 target, View source) {
        this.target = target;

        // Ids and field names can differ, e.g. activity_banner goes into banner and activity_two
        // into bigWheelIv, so a renamed layout id must be changed here, not in the field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'banner'", Banner.class);
        target.ivTitle1 = Utils.findRequiredViewAsType(source, R.id.ivTitle1, "field 'ivTitle1'", ImageView.class);
        target.bigWheelIv = Utils.findRequiredViewAsType(source, R.id.activity_two, "field 'bigWheelIv'", ImageView.class);
        target.ivTitle2 = Utils.findRequiredViewAsType(source, R.id.ivTitle2, "field 'ivTitle2'", ImageView.class);
        target.ivActivityLeft = Utils.findRequiredViewAsType(source, R.id.ivActivityLeft, "field 'ivActivityLeft'", ImageView.class);
        target.ivActivityRightTop = Utils.findRequiredViewAsType(source, R.id.ivActivityRightTop, "field 'ivActivityRightTop'", ImageView.class);
        target.ivActivityRighBottom = Utils.findRequiredViewAsType(source, R.id.ivActivityRighBottom, "field 'ivActivityRighBottom'", ImageView.class);
        target.ivTitle3 = Utils.findRequiredViewAsType(source, R.id.ivTitle3, "field 'ivTitle3'", ImageView.class);
        target.ivActivity3Top = Utils.findRequiredViewAsType(source, R.id.ivActivity3Top, "field 'ivActivity3Top'", ImageView.class);
        target.ivActivity2Top = Utils.findRequiredViewAsType(source, R.id.ivActivity2Top, "field 'ivActivity2Top'", ImageView.class);
        target.ivActivity3left = Utils.findRequiredViewAsType(source, R.id.ivActivity3left, "field 'ivActivity3left'", ImageView.class);
        target.ivActivity3center = Utils.findRequiredViewAsType(source, R.id.ivActivity3center, "field 'ivActivity3center'", ImageView.class);
        target.ivActivity3right = Utils.findRequiredViewAsType(source, R.id.ivActivity3right, "field 'ivActivity3right'", ImageView.class);
        target.ivTitle4 = Utils.findRequiredViewAsType(source, R.id.ivTitle4, "field 'ivTitle4'", ImageView.class);
        target.rlvCoupon = Utils.findRequiredViewAsType(source, R.id.rlv_coupon, "field 'rlvCoupon'", RecyclerView.class);
        target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_product, "field 'rlvProduct'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.iv_task = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'iv_task'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.task_ll = Utils.findRequiredViewAsType(source, R.id.task_ll, "field 'task_ll'", LinearLayout.class);
        target.layoutLeftTopBootom = Utils.findRequiredViewAsType(source, R.id.layout_left_top_bootom, "field 'layoutLeftTopBootom'", LinearLayout.class);
        target.rlvHuixuan = Utils.findRequiredViewAsType(source, R.id.rlv_huixuan, "field 'rlvHuixuan'", RecyclerView.class);
        target.layoutHuixuan = Utils.findRequiredViewAsType(source, R.id.layout_huixuan, "field 'layoutHuixuan'", LinearLayout.class);
        target.ivHuixuanPic = Utils.findRequiredViewAsType(source, R.id.iv_huixuan_pic, "field 'ivHuixuanPic'", ImageView.class);
        target.animatBanner = Utils.findRequiredViewAsType(source, R.id.animatBanner, "field 'animatBanner'", AnimatBanner.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.layout_top = Utils.findRequiredViewAsType(source,R.id.layout_top,"field 'layout_top'", LinearLayout.class);
        target.layout_content = Utils.findRequiredViewAsType(source,R.id.layout_content,"field 'layout_content'", CoordinatorLayout.class);
        target.layoutGroup2 = Utils.findRequiredViewAsType(source,R.id.layout_group2,"field 'layoutGroup2'", RelativeLayout.class);
        target.layoutGroup = Utils.findRequiredViewAsType(source,R.id.layout_group,"field 'layoutGroup'", RelativeLayout.class);
        target.tv_new_change = Utils.findRequiredViewAsType(source, R.id.tv_new_change, "field 'tv_new_change'", TextView.class);
        // rlv_new_label fills rlv_new_labelH and rlv_new_label2 fills rlv_new_labelM; the second
        // group below maps rlv_new_label22 and rlv_new_label222 the same way.
        target.rlv_new_labelH = Utils.findRequiredViewAsType(source, R.id.rlv_new_label, "field 'rlv_new_labelH'", RecyclerView.class);
        target.rlv_new_labelM = Utils.findRequiredViewAsType(source, R.id.rlv_new_label2, "field 'rlv_new_labelM'", RecyclerView.class);
        // Looked up first as a plain View so the same object can be cast into the field and also
        // carry the listener that unbind later removes.
        view7f080379 = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
        target.iv_more = Utils.castView(view7f080379, R.id.iv_more, "field 'iv_more'", ImageView.class);
        // DebouncingOnClickListener forwards to doClick only when no other debounced click is
        // still being handled, so a rapid double tap triggers onViewClicked once.
        view7f080379.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four click targets share onViewClicked, so the activity has to tell them
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });

        target.tv_new_change22 = Utils.findRequiredViewAsType(source, R.id.tv_new_change22, "field 'tv_new_change22'", TextView.class);
        target.rlv_new_labelH2 = Utils.findRequiredViewAsType(source, R.id.rlv_new_label22, "field 'rlv_new_labelH2'", RecyclerView.class);
        target.rlv_new_labelM2 = Utils.findRequiredViewAsType(source, R.id.rlv_new_label222, "field 'rlv_new_labelM2'", RecyclerView.class);
        view7f08037a = Utils.findRequiredView(source, R.id.iv_more22, "field 'iv_more22' and method 'onViewClicked'");
        target.iv_more22 = Utils.castView(view7f08037a, R.id.iv_more22, "field 'iv_more22'", ImageView.class);
        view7f08037a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // ivBack has no target field; only the listener is bound, and the view is kept here solely
        // so unbind can reach it.
        view7f080309 = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f080309.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view7f080446 = Utils.findRequiredView(source, R.id.layout_rule, "method 'onViewClicked'");
        view7f080446.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field before anything else, so any later
        // call hits the null check and throws.
        ActivityMainVenueActivityV3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any access the activity makes to these fields sees null rather than a view
        // from the released layout.
        target.banner = null;
        target.ivTitle1 = null;
        target.bigWheelIv = null;
        target.ivTitle2 = null;
        target.ivActivityLeft = null;
        target.ivActivityRightTop = null;
        target.ivActivityRighBottom = null;
        target.ivTitle3 = null;
        target.ivActivity3Top = null;
        target.ivActivity2Top = null;
        target.ivActivity3left = null;
        target.ivActivity3center = null;
        target.ivActivity3right = null;
        target.ivTitle4 = null;
        target.rlvCoupon = null;
        target.rlvProduct = null;
        target.smartRefreshLayout = null;
        target.layoutMain = null;
        target.titleTv = null;
        target.iv_task = null;
        target.tv_time = null;
        target.task_ll = null;
        target.layoutLeftTopBootom = null;
        target.rlvHuixuan = null;
        target.layoutHuixuan = null;
        target.ivHuixuanPic = null;
        target.animatBanner = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.appBarLayout = null;
        target.layout_top = null;
        target.layout_content = null;
        target.layoutGroup2 = null;
        target.layoutGroup = null;
        target.tv_new_change = null;
        target.rlv_new_labelH = null;
        target.rlv_new_labelM = null;
        target.iv_more = null;
        target.tv_new_change22 = null;
        target.rlv_new_labelH2 = null;
        target.rlv_new_labelM2 = null;
        target.iv_more22 = null;

        // Removing the listeners stops the anonymous classes, which capture the target, from
        // keeping the activity reachable through its views.
        view7f080379.setOnClickListener(null);
        view7f080379 = null;
        view7f08037a.setOnClickListener(null);
        view7f08037a = null;
        view7f080309.setOnClickListener(null);
        view7f080309 = null;
        view7f080446.setOnClickListener(null);
        view7f080446 = null;
    }
}
