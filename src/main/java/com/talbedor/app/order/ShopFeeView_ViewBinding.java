/*
 * Connects the twelve bound fields of ShopFeeView to their child views by id and clears them on
 * unbind. The constructor taking only the target searches the target itself, so ShopFeeView's
 * layout must be inflated before it runs. ShopFeeView's click listeners can only be attached after
 * it returns.
 */
package com.talbedor.app.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class ShopFeeView_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; once it is null, the bindings count as cleared.
   */
  private ShopFeeView target;

  @UiThread
  public ShopFeeView_ViewBinding(ShopFeeView target) {
    this(target, target);
  }

  @UiThread
  public ShopFeeView_ViewBinding(ShopFeeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type, and
    // names the field in the message. A failure part-way leaves the fields assigned before it in
    // place.
    target.mFeePriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_price_textview, "field 'mFeePriceTextView'", TextView.class);
    target.mFeePackView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_pack_textview, "field 'mFeePackView'", TextView.class);
    target.mActivitesLayout = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_activity_layout, "field 'mActivitesLayout'", LinearLayout.class);
    target.layvoucher = Utils.findRequiredViewAsType(source, R.id.layvoucher, "field 'layvoucher'", LinearLayout.class);
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_totalprice_textview, "field 'mTotalPriceTextView'", TextView.class);
    target.mDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_discountprice_textview, "field 'mDiscountPriceTextView'", TextView.class);
    target.mCallOnLineTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_call_online_textview, "field 'mCallOnLineTextView'", TextView.class);
    target.mCallShopTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_call_shop_textview, "field 'mCallShopTextView'", TextView.class);
    target.tvVoucherNum = Utils.findRequiredViewAsType(source, R.id.tvVoucherNum, "field 'tvVoucherNum'", TextView.class);
    target.ivquset = Utils.findRequiredViewAsType(source, R.id.ivquset, "field 'ivquset'", ImageView.class);
    target.ivAus = Utils.findRequiredViewAsType(source, R.id.ivAus, "field 'ivAus'", ImageView.class);
    target.fee_oldprice = Utils.findRequiredViewAsType(source, R.id.fee_oldprice, "field 'fee_oldprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After unbind, all twelve fields are null, so ShopFeeView's setters and click handling would
    // throw on them. A second call throws because target is already null, and subclass overrides
    // must call this one, as @CallSuper marks.
    ShopFeeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeePriceTextView = null;
    target.mFeePackView = null;
    target.mActivitesLayout = null;
    target.layvoucher = null;
    target.mTotalPriceTextView = null;
    target.mDiscountPriceTextView = null;
    target.mCallOnLineTextView = null;
    target.mCallShopTextView = null;
    target.tvVoucherNum = null;
    target.ivquset = null;
    target.ivAus = null;
    target.fee_oldprice = null;
  }
}
