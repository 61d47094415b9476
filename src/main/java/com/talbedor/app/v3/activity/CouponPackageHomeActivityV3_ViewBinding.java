/*
 * Connects CouponPackageHomeActivityV3's view fields to its layout and sends clicks from four
 * views, btnNetwork, tv_buy, ivBack and layout_buy, to the activity's single onViewClicked. The
 * constructor looks up each id in the source view and fails for an id absent from the layout or a
 * view of the wrong type. The one-argument form uses the window's decor view, so the content view
 * must be set first. unbind nulls all twenty view fields, detaches the four listeners and clears
 * target, after which another unbind throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class CouponPackageHomeActivityV3_ViewBinding implements Unbinder {
  private CouponPackageHomeActivityV3 target;

  /**
   * Each clicked view is kept in its own field so unbind can detach its listener; ivBack and
   * layout_buy have no activity field, so these are the only references to them.
   */
  private View view7f080113;

  private View view7f080877;

  private View view7f080309;

  private View view7f0803f4;

  /**
   * Convenience form for an activity whose layout is already in place.
   */
  @UiThread
  public CouponPackageHomeActivityV3_ViewBinding(CouponPackageHomeActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponPackageHomeActivityV3_ViewBinding(final CouponPackageHomeActivityV3 target,
      View source) {
    this.target = target;

    View view;
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    // btnNetwork is both a field and a click source: findRequiredView fetches it once, castView
    // checks its type for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.btnNetwork, "field 'btnNetwork' and method 'onViewClicked'");
    target.btnNetwork = Utils.castView(view, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
    view7f080113 = view;
    // The debouncing listener filters rapid repeated clicks and passes the clicked view on, so
    // onViewClicked tells the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", NestedScrollView.class);
    target.ivAD = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAD'", ImageView.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", LinearLayout.class);
    target.ivCouponList = Utils.findRequiredViewAsType(source, R.id.iv_coupon_list, "field 'ivCouponList'", ImageView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.layoutOrderDetail = Utils.findRequiredViewAsType(source, R.id.layout_order_detail, "field 'layoutOrderDetail'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderRule = Utils.findRequiredViewAsType(source, R.id.tv_order_rule, "field 'tvOrderRule'", TextView.class);
    target.layoutOrderbtn = Utils.findRequiredViewAsType(source, R.id.layout_orderbtn, "field 'layoutOrderbtn'", RelativeLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    // tv_buy follows the same pattern as btnNetwork: one lookup, a typed field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view7f080877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    // ivBack and layout_buy only receive clicks; they are found without a cast and assigned to no
    // activity field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f080309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy, "method 'onViewClicked'");
    view7f0803f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPackageHomeActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the check above catches any repeat call.
    this.target = null;

    target.textView28 = null;
    target.btnNetwork = null;
    target.latoutNetwork = null;
    target.layoutContent = null;
    target.ivAD = null;
    target.layoutDetail = null;
    target.ivCouponList = null;
    target.tvRule = null;
    target.layoutOrderDetail = null;
    target.tvPrice = null;
    target.tvPriceTip = null;
    target.tvOrderTime = null;
    target.tvOrderRule = null;
    target.layoutOrderbtn = null;
    target.layoutTime = null;
    target.tvBuy = null;
    target.tvTimeDay = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080877.setOnClickListener(null);
    view7f080877 = null;
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
    view7f0803f4.setOnClickListener(null);
    view7f0803f4 = null;
  }
}
