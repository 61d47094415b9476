/*
 * Finds the views of NewActivitiesActivityV3 in a root view and assigns them to its fields: the
 * lists, the coupon area, the two label groups, the toolbar parts and the layout containers. The
 * coupon text, both "more" icons and the back arrow send their clicks to the activity's
 * onViewClicked, which has to tell them apart by view id. unbind clears every field and removes
 * the four listeners, and it may be called only once.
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
import com.talbedor.app.R;

public class NewActivitiesActivityV3_ViewBinding implements Unbinder {
  private NewActivitiesActivityV3 target;

  /**
   * The views that get a click listener are kept here so unbind can remove their listeners.
   */
  private View tvCouponClickView;
  private View ivMoreView;
  private View ivMore22View;
  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public NewActivitiesActivityV3_ViewBinding(NewActivitiesActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewActivitiesActivityV3_ViewBinding(final NewActivitiesActivityV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different class; the quoted text names the field in that error.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // A single lookup gives both the tvCouponClick field and its click binding.
    view = Utils.findRequiredView(source, R.id.tv_coupon_click, "field 'tvCouponClick' and method 'onViewClicked'");
    target.tvCouponClick = Utils.castView(view, R.id.tv_coupon_click, "field 'tvCouponClick'", TextView.class);
    tvCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", RelativeLayout.class);
    target.rlvNewCoupon = Utils.findRequiredViewAsType(source, R.id.rlv_new_coupon, "field 'rlvNewCoupon'", RecyclerView.class);
    target.tv_new_change = Utils.findRequiredViewAsType(source, R.id.tv_new_change, "field 'tv_new_change'", TextView.class);
    // The ids rlv_new_label and rlv_new_label2 fill the H and M fields of the first label group.
    target.rlv_new_labelH = Utils.findRequiredViewAsType(source, R.id.rlv_new_label, "field 'rlv_new_labelH'", RecyclerView.class);
    target.rlv_new_labelM = Utils.findRequiredViewAsType(source, R.id.rlv_new_label2, "field 'rlv_new_labelM'", RecyclerView.class);
    // iv_more and iv_more22 call the same handler, so the activity separates them by id.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_new_change22 = Utils.findRequiredViewAsType(source, R.id.tv_new_change22, "field 'tv_new_change22'", TextView.class);
    // The second label group uses the ids rlv_new_label22 and rlv_new_label222 for its H2 and M2
    // fields.
    target.rlv_new_labelH2 = Utils.findRequiredViewAsType(source, R.id.rlv_new_label22, "field 'rlv_new_labelH2'", RecyclerView.class);
    target.rlv_new_labelM2 = Utils.findRequiredViewAsType(source, R.id.rlv_new_label222, "field 'rlv_new_labelM2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more22, "field 'iv_more22' and method 'onViewClicked'");
    target.iv_more22 = Utils.castView(view, R.id.iv_more22, "field 'iv_more22'", ImageView.class);
    ivMore22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field names differ from the ids here: collapsing fills toolbarLayout and main_appbar
    // fills appBarLayout.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.layout_rlv = Utils.findRequiredViewAsType(source, R.id.layout_rlv, "field 'layout_rlv'", LinearLayout.class);
    target.ivAD = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAD'", ImageView.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", CoordinatorLayout.class);
    target.layoutGroup2 = Utils.findRequiredViewAsType(source, R.id.layout_group2, "field 'layoutGroup2'", RelativeLayout.class);
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", RelativeLayout.class);
    // The back arrow gets a click binding but no field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewActivitiesActivityV3 target = this.target;
    // A second call throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.rlvList = null;
    target.titleTv = null;
    target.tvCouponClick = null;
    target.layoutCoupon = null;
    target.rlvNewCoupon = null;
    target.tv_new_change = null;
    target.rlv_new_labelH = null;
    target.rlv_new_labelM = null;
    target.iv_more = null;
    target.tv_new_change22 = null;
    target.rlv_new_labelH2 = null;
    target.rlv_new_labelM2 = null;
    target.iv_more22 = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBarLayout = null;
    target.layout_rlv = null;
    target.ivAD = null;
    target.layout_top = null;
    target.layout_content = null;
    target.layoutGroup2 = null;
    target.layoutGroup = null;

    // Each stored click view loses its listener before the reference is dropped.
    tvCouponClickView.setOnClickListener(null);
    tvCouponClickView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivMore22View.setOnClickListener(null);
    ivMore22View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
