/*
 * Binds the views of an orders screen to fields of an OrdersActivityV3 and routes their clicks to
 * the activity, then undoes both on request. The constructor looks up each view by resource id
 * under a root view, casts it to its field's type and stores it in the activity. For the views
 * that take clicks, it installs a debouncing listener that forwards to target.onViewClicked and
 * keeps the view in a private field. unbind, which may run only once, nulls every activity field
 * and removes each of those listeners.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

/**
 * One instance serves one activity from construction to unbind; the private View fields exist only
 * so that unbind can reach the click-bound views after the activity's own fields have been nulled.
 */
public class OrdersActivityV3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to refuse a
   * second call.
   */
  private OrdersActivityV3 target;

  /**
   * Each field ending in View holds the same object as the matching activity field, kept here
   * because unbind clears the activity field before it removes the listener.
   */
  private View mylikeBackView;

  private View linearLayout2View;

  private View btnQspsView;

  private View btnDdzqView;

  private View layoutBgView;

  private View imageView11View;

  private View playAddressView;

  private View orderAddressShView;

  private View orderAddressViewView;

  private View layCardLogoView;

  private View RcyListView;

  private View orderScrollViewView;

  private View orderTipsView;

  private View textView21View;

  private View textView22View;

  private View orderPriceAllView;

  private View imageView10View;

  private View tvSubmitView;

  private View txtMxView;

  private View popuCancleView;

  private View orderAloneTakePhoneView;

  @UiThread
  public OrdersActivityV3_ViewBinding(OrdersActivityV3 target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window;
    // the content view has to be set before this runs or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivityV3_ViewBinding(final OrdersActivityV3 target, View source) {
    // Stored only for unbind; the click listeners below capture the final parameter, not this
    // field.
    this.target = target;

    // Reused for every click-bound view: each block fills it, copies it to a private field, and
    // then the next block overwrites it.
    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source;
    // the description string only feeds that message, naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.mylike_back, "field 'mylikeBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout that reuses this id on
    // another widget type fails here rather than at first use.
    target.mylikeBack = Utils.castView(view, R.id.mylike_back, "field 'mylikeBack'", ImageView.class);
    // Kept so that unbind can detach the listener installed on the next line.
    mylikeBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled, so double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor forwards to the same onViewClicked, passing the view
        // that was clicked, which is the only thing that tells the callbacks apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onViewClicked'");
    target.linearLayout2 = Utils.castView(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    linearLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qsps, "field 'btnQsps' and method 'onViewClicked'");
    target.btnQsps = Utils.castView(view, R.id.btn_qsps, "field 'btnQsps'", Button.class);
    btnQspsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ddzq, "field 'btnDdzq' and method 'onViewClicked'");
    target.btnDdzq = Utils.castView(view, R.id.btn_ddzq, "field 'btnDdzq'", Button.class);
    btnDdzqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bg, "field 'layoutBg' and method 'onViewClicked'");
    target.layoutBg = Utils.castView(view, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    layoutBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView11, "field 'imageView11' and method 'onViewClicked'");
    target.imageView11 = Utils.castView(view, R.id.imageView11, "field 'imageView11'", ImageView.class);
    imageView11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_address, "field 'playAddress' and method 'onViewClicked'");
    target.playAddress = Utils.castView(view, R.id.play_address, "field 'playAddress'", TextView.class);
    playAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_sh, "field 'orderAddressSh' and method 'onViewClicked'");
    target.orderAddressSh = Utils.castView(view, R.id.order_address_sh, "field 'orderAddressSh'", ImageView.class);
    orderAddressShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_view, "field 'orderAddressView' and method 'onViewClicked'");
    // Typed as ConstraintLayout, so the layout under this id must be one; a different container
    // type throws in castView.
    target.orderAddressView = Utils.castView(view, R.id.order_address_view, "field 'orderAddressView'", ConstraintLayout.class);
    orderAddressViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCardLogo, "field 'layCardLogo' and method 'onViewClicked'");
    target.layCardLogo = Utils.castView(view, R.id.layCardLogo, "field 'layCardLogo'", LinearLayout.class);
    layCardLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rcy_list, "field 'RcyList' and method 'onViewClicked'");
    // Cast to the androidx RecyclerView; the click listener is set on the list widget itself, the
    // same way as on the plain views.
    target.RcyList = Utils.castView(view, R.id.Rcy_list, "field 'RcyList'", RecyclerView.class);
    RcyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_scroll_view, "field 'orderScrollView' and method 'onViewClicked'");
    // Cast to the androidx NestedScrollView and, like the other click-bound views, given a
    // listener and kept in a private field.
    target.orderScrollView = Utils.castView(view, R.id.order_scroll_view, "field 'orderScrollView'", NestedScrollView.class);
    orderScrollViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tips, "field 'orderTips' and method 'onViewClicked'");
    target.orderTips = Utils.castView(view, R.id.order_tips, "field 'orderTips'", TextView.class);
    orderTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView21, "field 'textView21' and method 'onViewClicked'");
    target.textView21 = Utils.castView(view, R.id.textView21, "field 'textView21'", TextView.class);
    textView21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView22, "field 'textView22' and method 'onViewClicked'");
    target.textView22 = Utils.castView(view, R.id.textView22, "field 'textView22'", TextView.class);
    textView22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_priceAll, "field 'orderPriceAll' and method 'onViewClicked'");
    target.orderPriceAll = Utils.castView(view, R.id.order_priceAll, "field 'orderPriceAll'", TextView.class);
    orderPriceAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView10, "field 'imageView10' and method 'onViewClicked'");
    target.imageView10 = Utils.castView(view, R.id.imageView10, "field 'imageView10'", ImageView.class);
    imageView10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a TextView is required for tvSubmit; the click handling does not depend on the widget
    // being a Button.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mx, "field 'txtMx' and method 'onViewClicked'");
    // txtMx is bound as a LinearLayout, so clicks anywhere inside that container that children do
    // not consume reach onViewClicked.
    target.txtMx = Utils.castView(view, R.id.txt_mx, "field 'txtMx'", LinearLayout.class);
    txtMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; these views get no
    // listener, so no private field keeps them and unbind only nulls the activity field.
    target.orderMoneyAll = Utils.findRequiredViewAsType(source, R.id.order_moneyAll, "field 'orderMoneyAll'", TextView.class);
    target.orderFeeAll = Utils.findRequiredViewAsType(source, R.id.order_feeAll, "field 'orderFeeAll'", TextView.class);
    target.orderOverDistanceFeeAll = Utils.findRequiredViewAsType(source, R.id.order_overDistanceFeeAll, "field 'orderOverDistanceFeeAll'", TextView.class);
    target.orderOverWeightFeeAll = Utils.findRequiredViewAsType(source, R.id.order_overWeightFeeAll, "field 'orderOverWeightFeeAll'", TextView.class);
    target.orderPackFeeAll = Utils.findRequiredViewAsType(source, R.id.order_packFeeAll, "field 'orderPackFeeAll'", TextView.class);
    target.orderDisCountMoneyAll = Utils.findRequiredViewAsType(source, R.id.order_disCountMoneyAll, "field 'orderDisCountMoneyAll'", TextView.class);
    // Lookups run in source order; if any of them throws, the fields and listeners set before it
    // stay in place and no binding object is returned to undo them.
    view = Utils.findRequiredView(source, R.id.popu_cancle, "field 'popuCancle' and method 'onViewClicked'");
    target.popuCancle = Utils.castView(view, R.id.popu_cancle, "field 'popuCancle'", ImageView.class);
    popuCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the price fields above, the address and time views are display-only here: assigned to
    // the activity, with no click routing.
    target.addressTip = Utils.findRequiredViewAsType(source, R.id.address_tip, "field 'addressTip'", LinearLayout.class);
    target.addressDistance = Utils.findRequiredViewAsType(source, R.id.address_distance, "field 'addressDistance'", TextView.class);
    target.addressPeopleName = Utils.findRequiredViewAsType(source, R.id.address_people_name, "field 'addressPeopleName'", TextView.class);
    target.addressPeoplePhone = Utils.findRequiredViewAsType(source, R.id.address_people_phone, "field 'addressPeoplePhone'", TextView.class);
    target.orderTimeData = Utils.findRequiredViewAsType(source, R.id.order_time_data, "field 'orderTimeData'", TextView.class);
    target.orderTimeDialog = Utils.findRequiredViewAsType(source, R.id.order_time_dialog, "field 'orderTimeDialog'", LinearLayout.class);
    // The final click-bound view; its private field is the last one that unbind clears.
    view = Utils.findRequiredView(source, R.id.order_alone_take_phone, "field 'orderAloneTakePhone' and method 'onViewClicked'");
    target.orderAloneTakePhone = Utils.castView(view, R.id.order_alone_take_phone, "field 'orderAloneTakePhone'", TextView.class);
    orderAloneTakePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderAddressSelect = Utils.findRequiredViewAsType(source, R.id.order_address_select, "field 'orderAddressSelect'", LinearLayout.class);
    target.orderAloneTake = Utils.findRequiredViewAsType(source, R.id.order_alone_take, "field 'orderAloneTake'", LinearLayout.class);
    target.tvaddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'tvaddressTip'", TextView.class);
    // Looked up without a cast, so any View type is accepted for emptyView; it still throws if the
    // id is absent.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the method null this.target first and still clear the activity's fields
    // through the copy.
    OrdersActivityV3 target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the teardown, so the guard above already fails for any call that
    // starts after this line.
    this.target = null;

    // After these assignments the activity no longer references its views; any activity code that
    // touches these fields after unbind sees null.
    target.mylikeBack = null;
    target.linearLayout2 = null;
    target.btnQsps = null;
    target.btnDdzq = null;
    target.layoutBg = null;
    target.imageView11 = null;
    target.playAddress = null;
    target.orderAddressSh = null;
    target.orderAddressView = null;
    target.layCardLogo = null;
    target.RcyList = null;
    target.orderScrollView = null;
    target.orderTips = null;
    target.textView21 = null;
    target.textView22 = null;
    target.orderPriceAll = null;
    target.imageView10 = null;
    target.tvSubmit = null;
    target.txtMx = null;
    target.orderMoneyAll = null;
    target.orderFeeAll = null;
    target.orderOverDistanceFeeAll = null;
    target.orderOverWeightFeeAll = null;
    target.orderPackFeeAll = null;
    target.orderDisCountMoneyAll = null;
    target.popuCancle = null;
    target.addressTip = null;
    target.addressDistance = null;
    target.addressPeopleName = null;
    target.addressPeoplePhone = null;
    target.orderTimeData = null;
    target.orderTimeDialog = null;
    target.orderAloneTakePhone = null;
    target.orderAddressSelect = null;
    target.orderAloneTake = null;
    target.tvaddressTip = null;
    target.emptyView = null;

    // Removing each listener drops the anonymous class that captured the activity, so a view that
    // outlives the activity does not hold it through its click listener.
    mylikeBackView.setOnClickListener(null);
    mylikeBackView = null;
    linearLayout2View.setOnClickListener(null);
    linearLayout2View = null;
    btnQspsView.setOnClickListener(null);
    btnQspsView = null;
    btnDdzqView.setOnClickListener(null);
    btnDdzqView = null;
    layoutBgView.setOnClickListener(null);
    layoutBgView = null;
    imageView11View.setOnClickListener(null);
    imageView11View = null;
    playAddressView.setOnClickListener(null);
    playAddressView = null;
    orderAddressShView.setOnClickListener(null);
    orderAddressShView = null;
    orderAddressViewView.setOnClickListener(null);
    orderAddressViewView = null;
    layCardLogoView.setOnClickListener(null);
    layCardLogoView = null;
    RcyListView.setOnClickListener(null);
    RcyListView = null;
    orderScrollViewView.setOnClickListener(null);
    orderScrollViewView = null;
    orderTipsView.setOnClickListener(null);
    orderTipsView = null;
    textView21View.setOnClickListener(null);
    textView21View = null;
    textView22View.setOnClickListener(null);
    textView22View = null;
    orderPriceAllView.setOnClickListener(null);
    orderPriceAllView = null;
    imageView10View.setOnClickListener(null);
    imageView10View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    txtMxView.setOnClickListener(null);
    txtMxView = null;
    popuCancleView.setOnClickListener(null);
    popuCancleView = null;
    // The last listener removed; the views found with findRequiredViewAsType need no step here
    // because no listener was ever set on them.
    orderAloneTakePhoneView.setOnClickListener(null);
    orderAloneTakePhoneView = null;
  }
}
