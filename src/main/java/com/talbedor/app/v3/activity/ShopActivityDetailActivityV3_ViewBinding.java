/*
 * Connects ShopActivityDetailActivityV3's view fields to its layout and routes its clicks to
 * onViewClicked. The constructor finds each view by id, casts it to the field's type and stores it
 * on the target. Six views get a DebouncingOnClickListener that forwards to onViewClicked, so that
 * one method must tell them apart by view id. unbind reverses all of this and may be called only
 * once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbedor.app.R;

public class ShopActivityDetailActivityV3_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards; that null is how a second unbind is
   * detected.
   */
  private ShopActivityDetailActivityV3 target;

  /**
   * Clickable views are also kept here so unbind can remove their listeners. ivBack has no field
   * on the target at all.
   */
  private View view_ivBack;
  private View view_tv_to_shop;
  private View view_tv_shop_phone;
  private View view_btnNetwork;
  private View view_tv_shop_name;
  private View view_ll_num_day;

  public ShopActivityDetailActivityV3_ViewBinding(ShopActivityDetailActivityV3 target) {
    // With no source view, lookups run in the window's decor view, which is the whole activity
    // layout, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivityDetailActivityV3_ViewBinding(final ShopActivityDetailActivityV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has a different type.
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    // The view is first looked up as a plain View and then cast, so the same reference both fills
    // the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.btnNetwork, "field 'btnNetwork' and method 'onViewClicked'");
    target.btnNetwork = Utils.castView(view, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
    view_btnNetwork = view;
    // The debouncing listener drops a click that arrives right after another one, then calls
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_shop, "field 'tvToShop' and method 'onViewClicked'");
    target.tvToShop = Utils.castView(view, R.id.tv_to_shop, "field 'tvToShop'", TextView.class);
    view_tv_to_shop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserDay = Utils.findRequiredViewAsType(source, R.id.tv_user_day, "field 'tvUserDay'", TextView.class);
    target.tvAllDay = Utils.findRequiredViewAsType(source, R.id.tv_all_day, "field 'tvAllDay'", TextView.class);
    target.tvFailDay = Utils.findRequiredViewAsType(source, R.id.tv_fail_day, "field 'tvFailDay'", TextView.class);
    target.tvAllFailDay = Utils.findRequiredViewAsType(source, R.id.tv_all_fail_day, "field 'tvAllFailDay'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view_tv_shop_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = Utils.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    view_tv_shop_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    // Field tvShopSate is bound to id tv_shop_date; the binding follows the id, not the field
    // name.
    target.tvShopSate = Utils.findRequiredViewAsType(source, R.id.tv_shop_date, "field 'tvShopSate'", TextView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_num_day, "field 'llNumDay' and method 'onViewClicked'");
    target.llNumDay = Utils.castView(view, R.id.ll_num_day, "field 'llNumDay'", LinearLayout.class);
    view_ll_num_day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relayoutDetail = Utils.findRequiredViewAsType(source, R.id.relayout_detail, "field 'relayoutDetail'", RelativeLayout.class);
    // ivBack is only a click target: it is found and wired, but stored on no target field.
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
    ShopActivityDetailActivityV3 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are set to null so the activity holds no views after unbind.
    target.tvRule = null;
    target.latoutNetwork = null;
    target.textView28 = null;
    target.btnNetwork = null;
    target.layoutContent = null;
    target.tvToShop = null;
    target.tvUserDay = null;
    target.tvAllDay = null;
    target.tvFailDay = null;
    target.tvAllFailDay = null;
    target.tvDate = null;
    target.tvShopName = null;
    target.tvShopPhone = null;
    target.tvShopTime = null;
    target.tvShopSate = null;
    target.ivAd = null;
    target.llNumDay = null;
    target.relayoutDetail = null;
    // Listeners are removed from the kept views as well, so those views no longer reach the target
    // through their click callbacks.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_tv_to_shop.setOnClickListener(null);
    view_tv_to_shop = null;
    view_tv_shop_phone.setOnClickListener(null);
    view_tv_shop_phone = null;
    view_btnNetwork.setOnClickListener(null);
    view_btnNetwork = null;
    view_tv_shop_name.setOnClickListener(null);
    view_tv_shop_name = null;
    view_ll_num_day.setOnClickListener(null);
    view_ll_num_day = null;
  }
}
