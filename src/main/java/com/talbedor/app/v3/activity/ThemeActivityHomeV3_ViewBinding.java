/*
 * Connects ThemeActivityHomeV3's view fields and click handlers to the views of its layout, and
 * clears them again later. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it on the target. Five views (iv_ad, iv_ad2, iv_more, iv_more22 and
 * ivBack) also get a debouncing click listener that forwards to the target's onViewClicked. Those
 * five are also kept in fields of their own so that unbind can take their listeners off again.
 * unbind works once per binding: it nulls every target field and removes the listeners, and any
 * later call throws.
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

public class ThemeActivityHomeV3_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ThemeActivityHomeV3 target;

  /**
   * These views are kept only so unbind can remove their click listeners. ivBack has no field on
   * the target, so this is the only reference to it.
   */
  private View view_ivBack;
  private View view_iv_ad;
  private View view_iv_ad2;
  private View view_iv_more;
  private View view_iv_more22;

  /**
   * Looks views up in the window's decor view, so ids are found anywhere in the activity's
   * content; the layout must already be set when this runs.
   */
  public ThemeActivityHomeV3_ViewBinding(ThemeActivityHomeV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThemeActivityHomeV3_ViewBinding(final ThemeActivityHomeV3 target, View source) {
    this.target = target;

    // view is reused for each clickable view: the view is found, cast for its field, stored for
    // unbind and then given its listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAD' and method 'onViewClicked'");
    target.ivAD = Utils.castView(view, R.id.iv_ad, "field 'ivAD'", ImageView.class);
    view_iv_ad = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rlvHcoupon = Utils.findRequiredViewAsType(source, R.id.rlv_hcoupon, "field 'rlvHcoupon'", RecyclerView.class);
    target.rlvVcoupon = Utils.findRequiredViewAsType(source, R.id.rlv_vcoupon, "field 'rlvVcoupon'", RecyclerView.class);
    target.rlvProduH = Utils.findRequiredViewAsType(source, R.id.rlv_new_produ, "field 'rlvProduH'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", CoordinatorLayout.class);
    target.rlvHuixuan = Utils.findRequiredViewAsType(source, R.id.rlv_huixuan, "field 'rlvHuixuan'", RecyclerView.class);
    target.layoutHuixuan = Utils.findRequiredViewAsType(source, R.id.layout_huixuan, "field 'layoutHuixuan'", LinearLayout.class);
    target.animatBanner = Utils.findRequiredViewAsType(source, R.id.animatBanner, "field 'animatBanner'", AnimatBanner.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.tvTimeT = Utils.findRequiredViewAsType(source, R.id.tv_time11, "field 'tvTimeT'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", RelativeLayout.class);
    target.rlv_new_labelH = Utils.findRequiredViewAsType(source, R.id.rlv_new_label, "field 'rlv_new_labelH'", RecyclerView.class);
    target.rlv_new_labelM = Utils.findRequiredViewAsType(source, R.id.rlv_new_label2, "field 'rlv_new_labelM'", RecyclerView.class);
    target.layoutGroup2 = Utils.findRequiredViewAsType(source, R.id.layout_group2, "field 'layoutGroup2'", RelativeLayout.class);
    target.rlv_new_labelH2 = Utils.findRequiredViewAsType(source, R.id.rlv_new_label22, "field 'rlv_new_labelH2'", RecyclerView.class);
    target.rlv_new_labelM2 = Utils.findRequiredViewAsType(source, R.id.rlv_new_label222, "field 'rlv_new_labelM2'", RecyclerView.class);
    target.linearTime = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad2, "field 'ivAD2' and method 'onViewClicked'");
    target.ivAD2 = Utils.castView(view, R.id.iv_ad2, "field 'ivAD2'", ImageView.class);
    view_iv_ad2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHuixuanPic = Utils.findRequiredViewAsType(source, R.id.iv_huixuan_pic, "field 'ivHuixuanPic'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.iv_task = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'iv_task'", ImageView.class);
    target.task_ll = Utils.findRequiredViewAsType(source, R.id.task_ll, "field 'task_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view_iv_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more22, "field 'iv_more22' and method 'onViewClicked'");
    target.iv_more22 = Utils.castView(view, R.id.iv_more22, "field 'iv_more22'", ImageView.class);
    view_iv_more22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_new_change = Utils.findRequiredViewAsType(source, R.id.tv_new_change, "field 'tv_new_change'", TextView.class);
    target.tv_new_change22 = Utils.findRequiredViewAsType(source, R.id.tv_new_change22, "field 'tv_new_change22'", TextView.class);
    // ivBack is bound only for its click, so the lookup message names just the method and no
    // target field is set.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view_ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThemeActivityHomeV3 target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the check above catches any later call
    // even if a step below throws.
    this.target = null;

    // Nulling each field drops the activity's references to views of its destroyed layout.
    target.titleTv = null;
    target.toolbarLayout = null;
    target.ivAD = null;
    target.tv_time = null;
    target.rlvHcoupon = null;
    target.rlvVcoupon = null;
    target.rlvProduH = null;
    target.smartRefreshLayout = null;
    target.layout_content = null;
    target.rlvHuixuan = null;
    target.layoutHuixuan = null;
    target.animatBanner = null;
    target.layout_top = null;
    target.tvTimeT = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.layoutGroup = null;
    target.rlv_new_labelH = null;
    target.rlv_new_labelM = null;
    target.layoutGroup2 = null;
    target.rlv_new_labelH2 = null;
    target.rlv_new_labelM2 = null;
    target.linearTime = null;
    target.rlvList = null;
    target.layout = null;
    target.ivAD2 = null;
    target.ivHuixuanPic = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.iv_task = null;
    target.task_ll = null;
    target.iv_more = null;
    target.iv_more22 = null;
    target.tv_new_change = null;
    target.tv_new_change22 = null;
    // The listeners are removed before the references are dropped. Each listener holds the target,
    // so leaving it on a view would keep the activity reachable through that view.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_iv_ad.setOnClickListener(null);
    view_iv_ad = null;
    view_iv_ad2.setOnClickListener(null);
    view_iv_ad2 = null;
    view_iv_more.setOnClickListener(null);
    view_iv_more = null;
    view_iv_more22.setOnClickListener(null);
    view_iv_more22 = null;
  }
}
