/*
 * Binds the views of another order-submission screen into fields of the activity. Lookups are by
 * resource id, rooted at the activity's window or at a given view. The constructor fills the
 * fields and unbind nulls them again, so the views are reachable only between those two calls.
 * Every lookup is required: a missing id or a view of an unexpected class makes construction
 * throw. unbind works once, and a second call throws because the stored activity is already gone.
 */
package com.talbedor.app.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class OrderSubmitCollActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind. Its fields must be visible to this class because they
   * are assigned directly.
   */
  private OrderSubmitCollActivity target;

  @UiThread
  public OrderSubmitCollActivity_ViewBinding(OrderSubmitCollActivity target) {
    // Searches from the window's decor view, which needs the content view already set on the
    // activity, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A caller can supply its own root. All ids below must still be found under it.
   */
  @UiThread
  public OrderSubmitCollActivity_ViewBinding(OrderSubmitCollActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType returns the view with this id cast to the given class. If no such
    // view exists, or it is of a different class, it throws and names the field from the quoted
    // text. Unlike some other order screens, layTitle here comes from an id of the same name.
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.layTitle, "field 'layTitle'", LinearLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", ScrollView.class);
    target.submitBack = Utils.findRequiredViewAsType(source, R.id.submitBack, "field 'submitBack'", ImageView.class);
    target.laywechatpay = Utils.findRequiredViewAsType(source, R.id.laywechatpay, "field 'laywechatpay'", LinearLayout.class);
    target.layzhifubaopay = Utils.findRequiredViewAsType(source, R.id.layzhifubaopay, "field 'layzhifubaopay'", LinearLayout.class);
    target.radiozhifubao = Utils.findRequiredViewAsType(source, R.id.radiozhifubao, "field 'radiozhifubao'", RadioButton.class);
    target.radiowechat = Utils.findRequiredViewAsType(source, R.id.radiowechat, "field 'radiowechat'", RadioButton.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.layPs = Utils.findRequiredViewAsType(source, R.id.layPs, "field 'layPs'", LinearLayout.class);
    target.tvps = Utils.findRequiredViewAsType(source, R.id.tvps, "field 'tvps'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvdistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'tvdistance'", TextView.class);
    target.tvweight = Utils.findRequiredViewAsType(source, R.id.tvweight, "field 'tvweight'", TextView.class);
    // The shop header, product list and fee rows bind to px_ ids that differ from their field
    // names. Changing an id in the layout means changing it here too. mProductsView must be a
    // ShopProductsView.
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
    // The field name differs from its id, order_send_time.
    target.mSendTimeTextView = Utils.findRequiredViewAsType(source, R.id.order_send_time, "field 'mSendTimeTextView'", TextView.class);
    // findRequiredView only checks that the view exists and does no cast, so viewvoucher can be
    // any View subclass in the layout.
    target.viewvoucher = Utils.findRequiredView(source, R.id.viewvoucher, "field 'viewvoucher'");
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderSubmitCollActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, letting the views be released with the activity.
    // Activity code must not use these fields after unbind.
    target.layTitle = null;
    target.myScrollView = null;
    target.submitBack = null;
    target.laywechatpay = null;
    target.layzhifubaopay = null;
    target.radiozhifubao = null;
    target.radiowechat = null;
    target.submit = null;
    target.layPs = null;
    target.tvps = null;
    target.tvTotalPrice = null;
    target.tvTip = null;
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
    // The untyped viewvoucher field is cleared the same way as the typed ones.
    target.viewvoucher = null;
  }
}
