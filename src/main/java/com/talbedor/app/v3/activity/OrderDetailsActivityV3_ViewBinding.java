/*
 * Wires an order-details screen's layout into OrderDetailsActivityV3. The constructor finds each
 * view by id, stores it in a field of the activity and attaches click listeners to eight views,
 * all of which forward to the activity's single onViewClicked method. unbind reverses this: it
 * clears every stored field and detaches every listener. It can run only once per binding, and
 * only after the constructor has finished.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.talbedor.app.utils.CircleImageView;

/**
 * Holds the bound activity until unbind. It also keeps its own references to the eight clickable
 * views so their listeners can still be removed after the activity's fields are cleared.
 */
public class OrderDetailsActivityV3_ViewBinding implements Unbinder {
  private OrderDetailsActivityV3 target;

  /**
   * Each of these eight view fields holds one clickable view, kept only so unbind can call
   * setOnClickListener(null) on it.
   */
  private View view2131296837;

  private View view2131296844;

  private View view2131296847;

  private View view2131296848;

  private View view2131297755;

  private View view2131297484;

  private View view2131296845;

  private View view2131297516;

  public OrderDetailsActivityV3_ViewBinding(OrderDetailsActivityV3 target) {
    // Binds against the window's decor view, so every id in the activity's window can be found.
    // The activity's content view must already be set; otherwise the required lookups below fail
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view as the search source. This lets the same bindings work when the layout
   * lives under a view other than the decor view.
   */
  public OrderDetailsActivityV3_ViewBinding(final OrderDetailsActivityV3 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // requested class. The quoted description only names the field in that error message.
    target.orderTimeout = Utils.findRequiredViewAsType(source, R.id.order_timeout, "field 'orderTimeout'", TextView.class);
    target.playAddress = Utils.findRequiredViewAsType(source, R.id.play_address, "field 'playAddress'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.orderDistributionFee = Utils.findRequiredViewAsType(source, R.id.order_distribution_fee, "field 'orderDistributionFee'", TextView.class);
    target.orderPackagingFee = Utils.findRequiredViewAsType(source, R.id.order_packaging_fee, "field 'orderPackagingFee'", TextView.class);
    target.orderVouchers = Utils.findRequiredViewAsType(source, R.id.order_vouchers, "field 'orderVouchers'", TextView.class);
    target.itemOrderBz = Utils.findRequiredViewAsType(source, R.id.item_order_bz, "field 'itemOrderBz'", TextView.class);
    target.orderSubtotal = Utils.findRequiredViewAsType(source, R.id.order_subtotal, "field 'orderSubtotal'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.distributionFs = Utils.findRequiredViewAsType(source, R.id.distribution_fs, "field 'distributionFs'", TextView.class);
    target.textiew26 = Utils.findRequiredViewAsType(source, R.id.textiew26, "field 'textiew26'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.RclProductView = Utils.findRequiredViewAsType(source, R.id.Rcl_productView, "field 'RclProductView'", RecyclerView.class);
    target.orderstoreTx = Utils.findRequiredViewAsType(source, R.id.orderstore_tx, "field 'orderstoreTx'", CircleImageView.class);
    target.StoreName = Utils.findRequiredViewAsType(source, R.id.StoreName, "field 'StoreName'", TextView.class);
    // Clickable views are found first and cast afterwards. The one uncast reference is then used
    // for the target field, the local field that unbind needs, and the listener. The description
    // names both the field and onViewClicked so a failure points at both.
    view = Utils.findRequiredView(source, R.id.Layout_cancel, "field 'LayoutCancel' and method 'onViewClicked'");
    target.LayoutCancel = Utils.castView(view, R.id.Layout_cancel, "field 'LayoutCancel'", LinearLayout.class);
    view2131296837 = view;
    // The debouncing listener swallows rapid repeat taps. The listener captures target, so the
    // activity stays reachable through this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view as p0 to the same onViewClicked. The activity must
        // tell the eight views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_lxsj, "field 'LayoutLxsj' and method 'onViewClicked'");
    target.LayoutLxsj = Utils.castView(view, R.id.Layout_lxsj, "field 'LayoutLxsj'", LinearLayout.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_onpay, "field 'LayoutOnpay' and method 'onViewClicked'");
    target.LayoutOnpay = Utils.castView(view, R.id.Layout_onpay, "field 'LayoutOnpay'", LinearLayout.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_refund, "field 'LayoutRefund' and method 'onViewClicked'");
    target.LayoutRefund = Utils.castView(view, R.id.Layout_refund, "field 'LayoutRefund'", LinearLayout.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two lookups sit between the clickable bindings, but their order carries no meaning.
    // Each lookup stands alone, and the first missing id stops the constructor.
    target.ordermintitle = Utils.findRequiredViewAsType(source, R.id.ordermintitle, "field 'ordermintitle'", TextView.class);
    target.savemoney = Utils.findRequiredViewAsType(source, R.id.savemoney, "field 'savemoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mylike_back, "field 'mylikeBack' and method 'onViewClicked'");
    target.mylikeBack = Utils.castView(view, R.id.mylike_back, "field 'mylikeBack'", ImageView.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This fee image is both stored on the activity and made clickable. Like the layouts above,
    // its taps reach onViewClicked with this image as the argument.
    view = Utils.findRequiredView(source, R.id.order_im_fee, "field 'orderImFee' and method 'onViewClicked'");
    target.orderImFee = Utils.castView(view, R.id.order_im_fee, "field 'orderImFee'", ImageView.class);
    view2131297484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deliveryPeople = Utils.findRequiredViewAsType(source, R.id.delivery_people, "field 'deliveryPeople'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.layoutDelivery = Utils.findRequiredViewAsType(source, R.id.layout_delivery, "field 'layoutDelivery'", ConstraintLayout.class);
    target.layoutDeliveryTime = Utils.findRequiredViewAsType(source, R.id.layout_delivery_time, "field 'layoutDeliveryTime'", ConstraintLayout.class);
    target.opentel = Utils.findRequiredViewAsType(source, R.id.opentel, "field 'opentel'", ImageView.class);
    // price and integral are bound as ConstraintLayout containers, not text views. The integral
    // text itself lives in tvIntegral.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", ConstraintLayout.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", ConstraintLayout.class);
    // Several field names differ from their ids: tvIntegral reads order_integral, orderMJYHTv
    // reads order_mjyh_fee, and givingBeans reads giving_Green_beans. Renaming a field therefore
    // does not change which view it receives.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.order_integral, "field 'tvIntegral'", TextView.class);
    target.orderSubtotal2 = Utils.findRequiredViewAsType(source, R.id.order_subtotal2, "field 'orderSubtotal2'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.layCardLogo = Utils.findRequiredViewAsType(source, R.id.layCardLogo, "field 'layCardLogo'", LinearLayout.class);
    target.ivTwoCord = Utils.findRequiredViewAsType(source, R.id.iv_two_cord, "field 'ivTwoCord'", ImageView.class);
    target.tvCordNumber = Utils.findRequiredViewAsType(source, R.id.tv_cord_number, "field 'tvCordNumber'", TextView.class);
    target.cordView = Utils.findRequiredViewAsType(source, R.id.cord_view, "field 'cordView'", LinearLayout.class);
    target.cordViews = Utils.findRequiredViewAsType(source, R.id.cord_views, "field 'cordViews'", ConstraintLayout.class);
    target.playMap = Utils.findRequiredViewAsType(source, R.id.play_map, "field 'playMap'", TextView.class);
    target.orderMJYHTv = Utils.findRequiredViewAsType(source, R.id.order_mjyh_fee, "field 'orderMJYHTv'", TextView.class);
    target.greenBeansNum = Utils.findRequiredViewAsType(source, R.id.green_beans_num, "field 'greenBeansNum'", TextView.class);
    target.useGreenBeans = Utils.findRequiredViewAsType(source, R.id.use_Green_beans, "field 'useGreenBeans'", TextView.class);
    target.layoutGreenBeans = Utils.findRequiredViewAsType(source, R.id.layout_Green_beans, "field 'layoutGreenBeans'", ConstraintLayout.class);
    // layoutGivingBeans is the only RelativeLayout bound here. Changing its tag in the layout to
    // another container class would make the cast fail at bind time.
    target.layoutGivingBeans = Utils.findRequiredViewAsType(source, R.id.layout_giving_beans, "field 'layoutGivingBeans'", RelativeLayout.class);
    target.givingBeans = Utils.findRequiredViewAsType(source, R.id.giving_Green_beans, "field 'givingBeans'", TextView.class);
    target.givingBeansFenqi = Utils.findRequiredViewAsType(source, R.id.giving_Green_bean_fenqi, "field 'givingBeansFenqi'", TextView.class);
    // This is the one clickable field spelled with underscores. Its field name and its id match
    // exactly.
    view = Utils.findRequiredView(source, R.id.Layout_another_ist, "field 'Layout_another_ist' and method 'onViewClicked'");
    target.Layout_another_ist = Utils.castView(view, R.id.Layout_another_ist, "field 'Layout_another_ist'", LinearLayout.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shop layout gets a listener but no activity field. The reference kept in view2131297516
    // is the only handle unbind has for detaching that listener.
    view = Utils.findRequiredView(source, R.id.layout_shop, "method 'onViewClicked'");
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local variable and the field is set to null before anything
    // else. A second unbind call then sees null and throws instead of clearing the views twice.
    OrderDetailsActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the activity no longer points at views from this layout
    // after unbind. The list must match the fields assigned in the constructor.
    target.orderTimeout = null;
    target.playAddress = null;
    target.name = null;
    target.tel = null;
    target.orderDistributionFee = null;
    target.orderPackagingFee = null;
    target.orderVouchers = null;
    target.itemOrderBz = null;
    target.orderSubtotal = null;
    target.deliveryTime = null;
    target.distributionFs = null;
    target.textiew26 = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.payType = null;
    target.RclProductView = null;
    target.orderstoreTx = null;
    target.StoreName = null;
    target.LayoutCancel = null;
    target.LayoutLxsj = null;
    target.LayoutOnpay = null;
    target.LayoutRefund = null;
    target.ordermintitle = null;
    target.savemoney = null;
    target.mylikeBack = null;
    target.orderImFee = null;
    target.deliveryPeople = null;
    target.tvContact = null;
    target.layoutDelivery = null;
    target.layoutDeliveryTime = null;
    target.opentel = null;
    target.price = null;
    target.integral = null;
    target.tvIntegral = null;
    target.orderSubtotal2 = null;
    target.ivPic = null;
    target.layCardLogo = null;
    target.ivTwoCord = null;
    target.tvCordNumber = null;
    target.cordView = null;
    target.cordViews = null;
    target.playMap = null;
    target.orderMJYHTv = null;
    target.greenBeansNum = null;
    target.useGreenBeans = null;
    target.layoutGreenBeans = null;
    target.layoutGivingBeans = null;
    target.givingBeans = null;
    target.givingBeansFenqi = null;
    target.Layout_another_ist = null;

    // Each listener is detached before its reference is dropped, because each listener captured
    // the target activity. Leaving one attached would keep the activity reachable through that
    // view. All eight references must be non-null here, which the constructor guarantees by
    // assigning each of them.
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297484.setOnClickListener(null);
    view2131297484 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
  }
}
