/*
 * Binds the sales home screen's views from the layout into the activity's fields and routes the
 * clicks of four views to the activity's single onViewClicked handler. The constructor does all
 * lookups and listener wiring in one pass, and unbind undoes both. The binding keeps its own
 * references to the clickable views so it can detach their listeners after the activity fields are
 * cleared. Call unbind once at most; the target field doubles as the marker that binding is still
 * active.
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

public class SalesProActivityHomeV3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and treats null as already
   * unbound.
   */
  private SalesProActivityHomeV3 target;

  /**
   * Kept apart from the activity's own field so unbind can still reach the view and detach its
   * listener after the activity fields are nulled.
   */
  private View ivMoreView;

  private View ivMore22View;

  private View ivAdView;

  /**
   * The back button has no activity field, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View ivBackView;

  /**
   * Searches the whole window through its decor view, so the activity's layout must already be set
   * before this runs, or the first lookup throws.
   */
  public SalesProActivityHomeV3_ViewBinding(SalesProActivityHomeV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent from
   * source or the view is of another type, so a layout missing any of these views fails here
   * instead of later with a null field.
   */
  public SalesProActivityHomeV3_ViewBinding(final SalesProActivityHomeV3 target, View source) {
    this.target = target;

    View view;
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tv_new_change = Utils.findRequiredViewAsType(source, R.id.tv_new_change, "field 'tv_new_change'", TextView.class);
    target.rlv_new_labelH = Utils.findRequiredViewAsType(source, R.id.rlv_new_label, "field 'rlv_new_labelH'", RecyclerView.class);
    target.rlv_new_labelM = Utils.findRequiredViewAsType(source, R.id.rlv_new_label2, "field 'rlv_new_labelM'", RecyclerView.class);
    // Fetched untyped first because this view both fills a field and takes a listener; the local
    // view is reused for each clickable view that follows.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely; every
    // listener here calls the same onViewClicked with the clicked view, so the activity must tell
    // the four views apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_new_change22 = Utils.findRequiredViewAsType(source, R.id.tv_new_change22, "field 'tv_new_change22'", TextView.class);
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
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAD' and method 'onViewClicked'");
    target.ivAD = Utils.castView(view, R.id.iv_ad, "field 'ivAD'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", CoordinatorLayout.class);
    target.layoutGroup2 = Utils.findRequiredViewAsType(source, R.id.layout_group2, "field 'layoutGroup2'", RelativeLayout.class);
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // Bound for its click alone; no activity field receives this view.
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
    SalesProActivityHomeV3 target = this.target;
    // A second unbind is rejected with an exception, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from keeping the old view tree after unbinding.
    target.rlvList = null;
    target.titleTv = null;
    target.tvRule = null;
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
    target.smartRefreshLayout = null;
    target.ivAD = null;
    target.layout_top = null;
    target.layout_content = null;
    target.layoutGroup2 = null;
    target.layoutGroup = null;
    target.layout = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable from the view tree.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivMore22View.setOnClickListener(null);
    ivMore22View = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
