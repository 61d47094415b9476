/*
 * Wires the views of a SaleListActivityV3 window into that activity's fields and routes taps on
 * four views to its onViewClicked method. The constructor looks up each view by id under a source
 * view and stores it on the target. For the clickable views it also keeps the view in a private
 * field, so that unbind can later detach its listener. unbind must run once, after the views are
 * no longer used; it nulls every bound field on the activity and removes the four click listeners.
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
import com.talbedor.app.v3.view.MarqueeViewProduct;

public class SaleListActivityV3_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SaleListActivityV3 target;
  /**
   * Clickable views are held here only so unbind can remove their listeners; ivBack and editSearch
   * have no matching field on the activity.
   */
  private View viewIvMore;
  private View viewIvMore22;
  private View viewIvBack;
  private View viewEditSearch;

  public SaleListActivityV3_ViewBinding(SaleListActivityV3 target) {
    // Uses the window's decor view as the search root, so all of the activity's content can be
    // reached; the layout must already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public SaleListActivityV3_ViewBinding(final SaleListActivityV3 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field in its message,
    // when the id is absent under source or the view is not of the given class.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.marqueeView_product = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView_product'", MarqueeViewProduct.class);
    target.tv_new_change = Utils.findRequiredViewAsType(source, R.id.tv_new_change, "field 'tv_new_change'", TextView.class);
    target.rlv_new_labelH = Utils.findRequiredViewAsType(source, R.id.rlv_new_label, "field 'rlv_new_labelH'", RecyclerView.class);
    target.rlv_new_labelM = Utils.findRequiredViewAsType(source, R.id.rlv_new_label2, "field 'rlv_new_labelM'", RecyclerView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewIvMore = view;
    // The debouncing listener lets a burst of quick taps reach onViewClicked only once; the
    // activity tells the four clickable views apart by their id.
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
    viewIvMore22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_rlv,"field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivAD = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAD'", ImageView.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", CoordinatorLayout.class);
    target.layoutGroup2 = Utils.findRequiredViewAsType(source, R.id.layout_group2, "field 'layoutGroup2'", RelativeLayout.class);
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", RelativeLayout.class);
    // ivBack and editSearch are only click sources: no activity field receives them, so this
    // binding holds their only reference.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editSearch, "method 'onViewClicked'");
    viewEditSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleListActivityV3 target = this.target;
    // A second unbind finds target already null and fails here, rather than touching views that
    // may be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.marqueeView_product = null;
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

    // Each cached view still holds a listener that captures the activity, so the listener is
    // detached before the view reference is dropped.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvMore22.setOnClickListener(null);
    viewIvMore22 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
  }
}
