/*
 * Connects a task home screen's layout to its activity. The constructor first stores ten required
 * views in the target's fields, then looks up five more views only to attach debouncing click
 * listeners, all forwarding to the target's onViewClicked. Those five views are held only here, so
 * unbind can remove their listeners; it also nulls the target's fields and may run just once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;
import com.youth.banner.Banner;

public class TaskInfoHomeActivityV3_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private TaskInfoHomeActivityV3 target;

  /**
   * These five views are never stored on the activity, so these fields are the only way unbind can
   * reach them to detach their listeners.
   */
  private View ivBackClick;
  private View llJineClick;
  private View llGreenClick;
  private View llCouponClick;
  private View llRuleClick;

  /**
   * Uses the decor view as root, so the content view must be set before this is called.
   */
  public TaskInfoHomeActivityV3_ViewBinding(TaskInfoHomeActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskInfoHomeActivityV3_ViewBinding(final TaskInfoHomeActivityV3 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, which stops
    // binding at that point.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'tvGreen'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rlvDiamond = Utils.findRequiredViewAsType(source, R.id.rlv_diamond, "field 'rlvDiamond'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlvTask = Utils.findRequiredViewAsType(source, R.id.rlv_task, "field 'rlvTask'", RecyclerView.class);
    target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_te_product, "field 'rlvProduct'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutTask = Utils.findRequiredViewAsType(source, R.id.layout_free_product, "field 'layoutTask'", RelativeLayout.class);
    // The description names only the method, since this view gets a click listener but no target
    // field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jine, "method 'onViewClicked'");
    llJineClick = view;
    // Like the other listeners here, this forwards to one shared handler, which must branch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_green, "method 'onViewClicked'");
    llGreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onViewClicked'");
    llRuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskInfoHomeActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this to null first makes a second unbind throw an IllegalStateException.
    this.target = null;

    target.titleTv = null;
    target.tvJine = null;
    target.tvGreen = null;
    target.tvCoupon = null;
    target.rlvDiamond = null;
    target.banner = null;
    target.rlvTask = null;
    target.rlvProduct = null;
    target.smartRefreshLayout = null;
    target.layoutTask = null;

    // Detaching the listeners releases their references to the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    llJineClick.setOnClickListener(null);
    llJineClick = null;
    llGreenClick.setOnClickListener(null);
    llGreenClick = null;
    llCouponClick.setOnClickListener(null);
    llCouponClick = null;
    llRuleClick.setOnClickListener(null);
    llRuleClick = null;
  }
}
