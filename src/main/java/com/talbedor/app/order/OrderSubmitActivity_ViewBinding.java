/*
 * Binds the views of OrderSubmitActivity's layout to the activity's fields and releases them
 * again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root. Each lookup is by id and is checked against the field's type, and
 * unbind sets every bound field back to null. A layout used with this binding must contain all
 * thirty ids with matching view classes, or binding stops at the first one that fails.
 */
package com.talbedor.app.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talbedor.app.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private OrderSubmitActivity target;

  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    // Lookups start at the decor view, so the ids are found only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned directly, so each must be non-private in OrderSubmitActivity.
   * ButterKnife's findRequiredViewAsType throws IllegalStateException when an id is absent or its
   * view is not of the given class. The quoted field text names the field in that message.
   */
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.mShopLogoImageView = Utils.findRequiredViewAsType(source, R.id.px_shop_logo_imageview, "field 'mShopLogoImageView'", ImageView.class);
    target.mShopNameTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_name_textview, "field 'mShopNameTextView'", TextView.class);
    // The view with this id must itself be a ShopProductsView, not a plain layout, or the type
    // check fails.
    target.mProductsView = Utils.findRequiredViewAsType(source, R.id.px_shop_products_view, "field 'mProductsView'", ShopProductsView.class);
    target.mFeePackView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_pack_textview, "field 'mFeePackView'", TextView.class);
    target.mFeePriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_price_textview, "field 'mFeePriceTextView'", TextView.class);
    target.mActivitesLayout = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_activity_layout, "field 'mActivitesLayout'", LinearLayout.class);
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_totalprice_textview, "field 'mTotalPriceTextView'", TextView.class);
    target.mDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_discountprice_textview, "field 'mDiscountPriceTextView'", TextView.class);
    target.mSendTimeTextView = Utils.findRequiredViewAsType(source, R.id.order_send_time, "field 'mSendTimeTextView'", TextView.class);
    target.tvdistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'tvdistance'", TextView.class);
    target.tvweight = Utils.findRequiredViewAsType(source, R.id.tvweight, "field 'tvweight'", TextView.class);
    target.layPs = Utils.findRequiredViewAsType(source, R.id.layPs, "field 'layPs'", LinearLayout.class);
    target.tvps = Utils.findRequiredViewAsType(source, R.id.tvps, "field 'tvps'", TextView.class);
    // The two payment RadioButtons and their row layouts are bound separately; nothing here links
    // a row to its button.
    target.radiowechat = Utils.findRequiredViewAsType(source, R.id.radiowechat, "field 'radiowechat'", RadioButton.class);
    target.radiozhifubao = Utils.findRequiredViewAsType(source, R.id.radiozhifubao, "field 'radiozhifubao'", RadioButton.class);
    target.laywechatpay = Utils.findRequiredViewAsType(source, R.id.laywechatpay, "field 'laywechatpay'", LinearLayout.class);
    target.layzhifubaopay = Utils.findRequiredViewAsType(source, R.id.layzhifubaopay, "field 'layzhifubaopay'", LinearLayout.class);
    target.tvaddressInfo = Utils.findRequiredViewAsType(source, R.id.tvaddressInfo, "field 'tvaddressInfo'", TextView.class);
    target.tvnameTel = Utils.findRequiredViewAsType(source, R.id.tvnameTel, "field 'tvnameTel'", TextView.class);
    target.ivAus = Utils.findRequiredViewAsType(source, R.id.ivAus, "field 'ivAus'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.submitBack = Utils.findRequiredViewAsType(source, R.id.submitBack, "field 'submitBack'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.ivquset = Utils.findRequiredViewAsType(source, R.id.ivquset, "field 'ivquset'", ImageView.class);
    target.ivshop_call = Utils.findRequiredViewAsType(source, R.id.ivshop_call, "field 'ivshop_call'", ImageView.class);
    target.layvoucher = Utils.findRequiredViewAsType(source, R.id.layvoucher, "field 'layvoucher'", LinearLayout.class);
    target.tvVoucherNum = Utils.findRequiredViewAsType(source, R.id.tvVoucherNum, "field 'tvVoucherNum'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.layTitle, "field 'layTitle'", LinearLayout.class);
    // The view may be a ScrollView or any subclass of it, since the check is a class cast.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the activity reachable afterwards.
    this.target = null;

    // Every field bound in the constructor is set back to null here; a field added to one list
    // must also be added to the other.
    target.mShopLogoImageView = null;
    target.mShopNameTextView = null;
    target.mProductsView = null;
    target.mFeePackView = null;
    target.mFeePriceTextView = null;
    target.mActivitesLayout = null;
    target.mTotalPriceTextView = null;
    target.mDiscountPriceTextView = null;
    target.mSendTimeTextView = null;
    target.tvdistance = null;
    target.tvweight = null;
    target.layPs = null;
    target.tvps = null;
    target.radiowechat = null;
    target.radiozhifubao = null;
    target.laywechatpay = null;
    target.layzhifubaopay = null;
    target.tvaddressInfo = null;
    target.tvnameTel = null;
    target.ivAus = null;
    target.submit = null;
    target.submitBack = null;
    target.tvTotalPrice = null;
    target.tvTip = null;
    target.ivquset = null;
    target.ivshop_call = null;
    target.layvoucher = null;
    target.tvVoucherNum = null;
    target.layTitle = null;
    target.myScrollView = null;
  }
}
