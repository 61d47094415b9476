/*
 * Connects an order-submission activity to the views in its layout. The constructor looks up each
 * view by resource id and stores it straight into a field of the activity, and unbind later clears
 * those same fields. Because the activity's fields are written from this class, they cannot be
 * private. The lookups need the layout to be in place already, so the binding must be built after
 * the activity's content view is set. unbind may run only once per binding, and a second call
 * throws.
 */
package com.talbedor.app.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class OrderSubmitActivityback_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is held only until unbind sets it to null, so the
   * binding stops referencing the activity and a repeat unbind can be detected.
   */
  private OrderSubmitActivityback target;

  @UiThread
  public OrderSubmitActivityback_ViewBinding(OrderSubmitActivityback target) {
    // The lookup root is the activity window's decor view, so each id is searched across the whole
    // window. If the content view has not been set yet, the first required lookup finds nothing
    // and this constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same lookups can run against a hierarchy other than the window.
   * Every id below must exist under that root.
   */
  @UiThread
  public OrderSubmitActivityback_ViewBinding(OrderSubmitActivityback target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id under source and casts it
    // to the stated class. A missing view or a view of another class makes it throw, and the
    // quoted field text names the field in the message. The layTitle field is filled from the
    // laysubTitle id, so renaming the field or the id must keep this pairing.
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.laysubTitle, "field 'layTitle'", LinearLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", ScrollView.class);
    target.ordergroup = Utils.findRequiredViewAsType(source, R.id.ordergroup, "field 'ordergroup'", RadioGroup.class);
    target.butzs = Utils.findRequiredViewAsType(source, R.id.butzs, "field 'butzs'", RadioButton.class);
    target.butzt = Utils.findRequiredViewAsType(source, R.id.butzt, "field 'butzt'", RadioButton.class);
    target.submitBack = Utils.findRequiredViewAsType(source, R.id.submitBack, "field 'submitBack'", ImageView.class);
    target.layqlExpress = Utils.findRequiredViewAsType(source, R.id.layqlExpress, "field 'layqlExpress'", LinearLayout.class);
    target.layComToShop = Utils.findRequiredViewAsType(source, R.id.layComToShop, "field 'layComToShop'", LinearLayout.class);
    target.layAddressTop = Utils.findRequiredViewAsType(source, R.id.layAddressTop, "field 'layAddressTop'", LinearLayout.class);
    target.laywechatpay = Utils.findRequiredViewAsType(source, R.id.laywechatpay, "field 'laywechatpay'", LinearLayout.class);
    target.layzhifubaopay = Utils.findRequiredViewAsType(source, R.id.layzhifubaopay, "field 'layzhifubaopay'", LinearLayout.class);
    target.radiozhifubao = Utils.findRequiredViewAsType(source, R.id.radiozhifubao, "field 'radiozhifubao'", RadioButton.class);
    target.radiowechat = Utils.findRequiredViewAsType(source, R.id.radiowechat, "field 'radiowechat'", RadioButton.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.layPs = Utils.findRequiredViewAsType(source, R.id.layPs, "field 'layPs'", LinearLayout.class);
    target.tvps = Utils.findRequiredViewAsType(source, R.id.tvps, "field 'tvps'", TextView.class);
    // Several fields take ids whose names differ from the field name: this one, mShopTelEditView
    // from edPhone, and mSendTimeTextView from order_send_time. The id, not the field name,
    // decides which view is bound.
    target.mAddressContentLayout = Utils.findRequiredViewAsType(source, R.id.px_pay_order_address_layout, "field 'mAddressContentLayout'", LinearLayout.class);
    // PXShopView and ShopProductsView are project view classes. The layout elements with these ids
    // must be of those types or their subclasses, or the cast check throws.
    target.mShopView = Utils.findRequiredViewAsType(source, R.id.px_shop_view, "field 'mShopView'", PXShopView.class);
    target.mShopAddressLayout = Utils.findRequiredViewAsType(source, R.id.px_shop_address_layout, "field 'mShopAddressLayout'", LinearLayout.class);
    target.mShopDistanceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_distance_textview, "field 'mShopDistanceTextView'", TextView.class);
    target.mTakeOutChangeTimeLayout = Utils.findRequiredViewAsType(source, R.id.px_pay_order_takeout_layout, "field 'mTakeOutChangeTimeLayout'", LinearLayout.class);
    target.mShopTelEditView = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'mShopTelEditView'", EditText.class);
    target.layselfTime = Utils.findRequiredViewAsType(source, R.id.layselfTime, "field 'layselfTime'", LinearLayout.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.serviceCheck = Utils.findRequiredViewAsType(source, R.id.serviceCheck, "field 'serviceCheck'", CheckBox.class);
    target.tvdistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'tvdistance'", TextView.class);
    target.tvweight = Utils.findRequiredViewAsType(source, R.id.tvweight, "field 'tvweight'", TextView.class);
    target.mShopLogoImageView = Utils.findRequiredViewAsType(source, R.id.px_shop_logo_imageview, "field 'mShopLogoImageView'", ImageView.class);
    target.mShopNameTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_name_textview, "field 'mShopNameTextView'", TextView.class);
    target.mProductsView = Utils.findRequiredViewAsType(source, R.id.px_shop_products_view, "field 'mProductsView'", ShopProductsView.class);
    target.mFeePriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_price_textview, "field 'mFeePriceTextView'", TextView.class);
    target.mFeePackView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_pack_textview, "field 'mFeePackView'", TextView.class);
    target.mActivitesLayout = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_activity_layout, "field 'mActivitesLayout'", LinearLayout.class);
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_totalprice_textview, "field 'mTotalPriceTextView'", TextView.class);
    target.mDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_fee_discountprice_textview, "field 'mDiscountPriceTextView'", TextView.class);
    target.tvVoucherNum = Utils.findRequiredViewAsType(source, R.id.tvVoucherNum, "field 'tvVoucherNum'", TextView.class);
    target.ivAus = Utils.findRequiredViewAsType(source, R.id.ivAus, "field 'ivAus'", ImageView.class);
    target.layvoucher = Utils.findRequiredViewAsType(source, R.id.layvoucher, "field 'layvoucher'", LinearLayout.class);
    target.ivquset = Utils.findRequiredViewAsType(source, R.id.ivquset, "field 'ivquset'", ImageView.class);
    target.ivshop_call = Utils.findRequiredViewAsType(source, R.id.ivshop_call, "field 'ivshop_call'", ImageView.class);
    target.tvaddressInfo = Utils.findRequiredViewAsType(source, R.id.tvaddressInfo, "field 'tvaddressInfo'", TextView.class);
    target.tvnameTel = Utils.findRequiredViewAsType(source, R.id.tvnameTel, "field 'tvnameTel'", TextView.class);
    target.mSendTimeTextView = Utils.findRequiredViewAsType(source, R.id.order_send_time, "field 'mSendTimeTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderSubmitActivityback target = this.target;
    // The first unbind sets target to null, so a repeat call lands here and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared is what lets the check above catch a
    // later call.
    this.target = null;

    // Nulls the same fields the constructor assigned, in the same order, so the activity no longer
    // keeps its views reachable. Any activity code that reads these fields after unbind gets null.
    target.layTitle = null;
    target.myScrollView = null;
    target.ordergroup = null;
    target.butzs = null;
    target.butzt = null;
    target.submitBack = null;
    target.layqlExpress = null;
    target.layComToShop = null;
    target.layAddressTop = null;
    target.laywechatpay = null;
    target.layzhifubaopay = null;
    target.radiozhifubao = null;
    target.radiowechat = null;
    target.submit = null;
    target.layPs = null;
    target.tvps = null;
    target.mAddressContentLayout = null;
    target.mShopView = null;
    target.mShopAddressLayout = null;
    target.mShopDistanceTextView = null;
    target.mTakeOutChangeTimeLayout = null;
    target.mShopTelEditView = null;
    target.layselfTime = null;
    target.tvDiscountPrice = null;
    target.tvTotalPrice = null;
    target.tvTip = null;
    target.serviceCheck = null;
    target.tvdistance = null;
    target.tvweight = null;
    target.mShopLogoImageView = null;
    target.mShopNameTextView = null;
    target.mProductsView = null;
    target.mFeePriceTextView = null;
    target.mFeePackView = null;
    target.mActivitesLayout = null;
    target.mTotalPriceTextView = null;
    target.mDiscountPriceTextView = null;
    target.tvVoucherNum = null;
    target.ivAus = null;
    target.layvoucher = null;
    target.ivquset = null;
    target.ivshop_call = null;
    target.tvaddressInfo = null;
    target.tvnameTel = null;
    target.mSendTimeTextView = null;
  }
}
