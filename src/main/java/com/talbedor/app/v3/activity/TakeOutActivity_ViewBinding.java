/*
 * Connects a take-out listing screen's layout to its activity. The constructor looks up each
 * required view by id under a root view, stores it in a field of the target activity, and gives
 * ten of those views a debouncing click listener. Every listener forwards to the single
 * onViewClicked method, which must tell the views apart by the view passed in. The object holds
 * the target until unbind, which nulls the activity's view fields, detaches the listeners and
 * allows only one call.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class TakeOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so a second unbind call can
   * detect that the bindings were already cleared.
   */
  private TakeOutActivity target;

  /**
   * This field and the nine below keep each view that received a listener, so unbind can detach
   * the listeners after the target's own fields have been nulled.
   */
  private View ivBackClick;
  private View editSearch1Click;
  private View editSearch2Click;
  private View comprehensiveRankingClick;
  private View highSalesClick;
  private View deliveryCostClick;
  private View discountInfoClick;
  private View levelMoreClick;
  private View moreHideClick;
  private View viewClick;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  public TakeOutActivity_ViewBinding(TakeOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in layout-lookup order. The first required view that is missing, or has
   * the wrong type, throws and stops binding, leaving any later fields unset.
   */
  public TakeOutActivity_ViewBinding(final TakeOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description if the id is
    // not found under source.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if it
    // is another type.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // being dispatched, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.editSearch1, "field 'editSearch1' and method 'onViewClicked'");
    target.editSearch1 = Utils.castView(view, R.id.editSearch1, "field 'editSearch1'", TextView.class);
    editSearch1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.editSearch2, "field 'editSearch2' and method 'onViewClicked'");
    target.editSearch2 = Utils.castView(view, R.id.editSearch2, "field 'editSearch2'", TextView.class);
    editSearch2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This and the other lookups without a listener use findRequiredViewAsType, which finds the
    // view and checks its type in one call but attaches no listener.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.rlv_takeout_type_list, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.takeout_comprehensive_ranking, "field 'tvCompreRank' and method 'onViewClicked'");
    target.tvCompreRank = Utils.castView(view, R.id.takeout_comprehensive_ranking, "field 'tvCompreRank'", TextView.class);
    comprehensiveRankingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeout_high_sales, "field 'tvHighSales' and method 'onViewClicked'");
    target.tvHighSales = Utils.castView(view, R.id.takeout_high_sales, "field 'tvHighSales'", TextView.class);
    highSalesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeout_delivery_cost, "field 'tvDeliveryCost' and method 'onViewClicked'");
    target.tvDeliveryCost = Utils.castView(view, R.id.takeout_delivery_cost, "field 'tvDeliveryCost'", TextView.class);
    deliveryCostClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeout_discount_info, "field 'tvDiscountInfo' and method 'onViewClicked'");
    target.tvDiscountInfo = Utils.castView(view, R.id.takeout_discount_info, "field 'tvDiscountInfo'", TextView.class);
    discountInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlvTakeoutShopList = Utils.findRequiredViewAsType(source, R.id.rlv_takeout_list, "field 'rlvTakeoutShopList'", RecyclerView.class);
    target.rlvTakeoutLevleMoreList = Utils.findRequiredViewAsType(source, R.id.rlv_takeout_list_more, "field 'rlvTakeoutLevleMoreList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_takelout_level_more, "field 'rlLevelMore' and method 'onViewClicked'");
    target.rlLevelMore = Utils.castView(view, R.id.rl_takelout_level_more, "field 'rlLevelMore'", RelativeLayout.class);
    levelMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rlHideMore is bound for display only; its click handling comes from the separate
    // ll_takeout_more_hide view below.
    target.rlHideMore = Utils.findRequiredViewAsType(source, R.id.rl_takeout_more, "field 'rlHideMore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_takeout_more_hide, "field 'llMoreHide' and method 'onViewClicked'");
    target.llMoreHide = Utils.castView(view, R.id.ll_takeout_more_hide, "field 'llMoreHide'", LinearLayout.class);
    moreHideClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The view is stored as a plain View with no cast, so any widget type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = view;
    viewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field so the resets below can still reach
    // the activity.
    TakeOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind throws instead of touching views a
    // second time.
    this.target = null;

    target.ivBack = null;
    target.editSearch1 = null;
    target.editSearch2 = null;
    target.rlvLevel = null;
    target.tvCompreRank = null;
    target.tvHighSales = null;
    target.tvDeliveryCost = null;
    target.tvDiscountInfo = null;
    target.smartRefreshLayout = null;
    target.rlvTakeoutShopList = null;
    target.rlvTakeoutLevleMoreList = null;
    target.rlLevelMore = null;
    target.rlHideMore = null;
    target.llMoreHide = null;
    target.view = null;
    target.appBarLayout = null;
    target.llCenter = null;

    // Removing each listener drops the anonymous listener, and with it its reference to the
    // activity, from views that may outlive it.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    editSearch1Click.setOnClickListener(null);
    editSearch1Click = null;
    editSearch2Click.setOnClickListener(null);
    editSearch2Click = null;
    comprehensiveRankingClick.setOnClickListener(null);
    comprehensiveRankingClick = null;
    highSalesClick.setOnClickListener(null);
    highSalesClick = null;
    deliveryCostClick.setOnClickListener(null);
    deliveryCostClick = null;
    discountInfoClick.setOnClickListener(null);
    discountInfoClick = null;
    levelMoreClick.setOnClickListener(null);
    levelMoreClick = null;
    moreHideClick.setOnClickListener(null);
    moreHideClick = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
