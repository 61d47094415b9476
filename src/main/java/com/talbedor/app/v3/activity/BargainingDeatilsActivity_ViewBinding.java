/*
 * Binds the bargaining detail screen. The constructor looks up each view by id under the source
 * view, casts it and stores it in the activity's fields. Seven of those views also get debounced
 * click listeners, all routed to the single target.onViewClicked. unbind undoes both steps and may
 * run only once; after it, every bound field of the activity is null.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbedor.app.R;
import com.talbedor.app.v3.view.BargainingMarqueeView;
import com.warkiz.widget.IndicatorSeekBar;

public class BargainingDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private BargainingDeatilsActivity target;

  /**
   * Each clickable view is kept here as well as in the activity field, so its listener can still
   * be removed after unbind has nulled the fields.
   */
  private View view_ivBack;
  private View view_iv_bargainingRecord;
  private View view_btn_buyNow;
  private View view_btn_seeMore;
  private View view_tv_seemore;
  private View view_tv_originalPricePurchase;
  private View view_tv_see_order_details;

  public BargainingDeatilsActivity_ViewBinding(BargainingDeatilsActivity target) {
    // The decor view spans the whole window, so every view of the content is found; setContentView
    // must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; they keep calling this activity
   * until unbind removes them.
   */
  public BargainingDeatilsActivity_ViewBinding(final BargainingDeatilsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing from the layout, so a renamed or removed id fails at bind time, not later as a null.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView throws IllegalStateException when the view under this id is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view_ivBack = view;
    // DebouncingOnClickListener ignores clicks that come before the previous one has been handed
    // back to the main thread, across all such listeners, so a quick double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.ivProductTx = Utils.findRequiredViewAsType(source, R.id.iv_product_tx, "field 'ivProductTx'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNumberOfCuts = Utils.findRequiredViewAsType(source, R.id.tv_numberOfCuts, "field 'tvNumberOfCuts'", TextView.class);
    target.tvHelpCutAmount = Utils.findRequiredViewAsType(source, R.id.tv_helpCutAmount, "field 'tvHelpCutAmount'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'tvActivityPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvInviteFriends = Utils.findRequiredViewAsType(source, R.id.tv_inviteFriends, "field 'tvInviteFriends'", TextView.class);
    target.tvFirstInvite = Utils.findRequiredViewAsType(source, R.id.tv_first_invite, "field 'tvFirstInvite'", TextView.class);
    target.layoutGoBargain = Utils.findRequiredViewAsType(source, R.id.layout_go_bargain, "field 'layoutGoBargain'", ConstraintLayout.class);
    // The buy button shares the one onViewClicked handler, which has only the clicked view passed
    // in to tell the buttons apart.
    view = Utils.findRequiredView(source, R.id.btn_buyNow, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buyNow, "field 'btnBuyNow'", Button.class);
    view_btn_buyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this exact custom class, or a subclass of it, under this id, or the
    // cast fails.
    target.recycleBuddyList = Utils.findRequiredViewAsType(source, R.id.recycle_buddy_list, "field 'recycleBuddyList'", BargainingMarqueeView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_originalPricePurchase, "field 'tvOriginalPricePurchase' and method 'onViewClicked'");
    target.tvOriginalPricePurchase = Utils.castView(view, R.id.tv_originalPricePurchase, "field 'tvOriginalPricePurchase'", TextView.class);
    view_tv_originalPricePurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeView3 = Utils.findRequiredViewAsType(source, R.id.relative_view3, "field 'relativeView3'", RelativeLayout.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bargainingRecord, "field 'ivBargainingRecord' and method 'onViewClicked'");
    target.ivBargainingRecord = Utils.castView(view, R.id.iv_bargainingRecord, "field 'ivBargainingRecord'", ImageView.class);
    view_iv_bargainingRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBargaintext = Utils.findRequiredViewAsType(source, R.id.tv_bargaintext, "field 'tvBargaintext'", TextView.class);
    target.llBargaintext = Utils.findRequiredViewAsType(source, R.id.ll_bargaintext, "field 'llBargaintext'", LinearLayout.class);
    target.ivSuccessfulBargaining = Utils.findRequiredViewAsType(source, R.id.iv_successfulBargaining, "field 'ivSuccessfulBargaining'", ImageView.class);
    target.tvSuccessfulBargaining = Utils.findRequiredViewAsType(source, R.id.tv_successfulBargaining, "field 'tvSuccessfulBargaining'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_seeMore, "field 'btnSeeMore' and method 'onViewClicked'");
    target.btnSeeMore = Utils.castView(view, R.id.btn_seeMore, "field 'btnSeeMore'", Button.class);
    view_btn_seeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBargainFailed = Utils.findRequiredViewAsType(source, R.id.iv_bargainFailed, "field 'ivBargainFailed'", ImageView.class);
    target.tvBargainFailed = Utils.findRequiredViewAsType(source, R.id.tv_bargainFailed, "field 'tvBargainFailed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seemore, "field 'tvSeemore' and method 'onViewClicked'");
    target.tvSeemore = Utils.castView(view, R.id.tv_seemore, "field 'tvSeemore'", TextView.class);
    view_tv_seemore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_timeOut, "field 'tvTimeOut'", TextView.class);
    target.tvBought = Utils.findRequiredViewAsType(source, R.id.tv_bought, "field 'tvBought'", TextView.class);
    // Same type rule for the IndicatorSeekBar under R.id.seekbar.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", IndicatorSeekBar.class);
    target.layoutGoSeemore = Utils.findRequiredViewAsType(source, R.id.layout_go_seemore, "field 'layoutGoSeemore'", ConstraintLayout.class);
    target.tvCommodityGrabbing = Utils.findRequiredViewAsType(source, R.id.tv_commodity_Grabbing, "field 'tvCommodityGrabbing'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.reservePrice = Utils.findRequiredViewAsType(source, R.id.reservePrice, "field 'reservePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_order_details, "field 'tvSeeOrderDetails' and method 'onViewClicked'");
    target.tvSeeOrderDetails = Utils.castView(view, R.id.tv_see_order_details, "field 'tvSeeOrderDetails'", TextView.class);
    view_tv_see_order_details = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTm1 = Utils.findRequiredViewAsType(source, R.id.tv_tm1, "field 'tvTm1'", TextView.class);
    target.tvTm2 = Utils.findRequiredViewAsType(source, R.id.tv_tm2, "field 'tvTm2'", TextView.class);
    // Each lookup stands alone, but the first missing or wrong-typed id aborts the constructor and
    // leaves the fields bound so far set.
    target.tvTm3 = Utils.findRequiredViewAsType(source, R.id.tv_tm3, "field 'tvTm3'", TextView.class);
  }

  @Override
  public void unbind() {
    BargainingDeatilsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops holding the activity.
    this.target = null;

    // Nulling every field lets the views be collected, and any later use of them by the activity
    // fails with a NullPointerException.
    target.ivBack = null;
    target.ivProductTx = null;
    target.tvProductName = null;
    target.tvNumberOfCuts = null;
    target.tvHelpCutAmount = null;
    target.tvActivityPrice = null;
    target.tvOriginalPrice = null;
    target.tvInviteFriends = null;
    target.tvFirstInvite = null;
    target.layoutGoBargain = null;
    target.btnBuyNow = null;
    target.recycleBuddyList = null;
    target.tvRule = null;
    target.tvOriginalPricePurchase = null;
    target.relativeView3 = null;
    target.tvEndtime = null;
    target.ivBargainingRecord = null;
    target.tvBargaintext = null;
    target.llBargaintext = null;
    target.ivSuccessfulBargaining = null;
    target.tvSuccessfulBargaining = null;
    target.btnSeeMore = null;
    target.ivBargainFailed = null;
    target.tvBargainFailed = null;
    target.tvSeemore = null;
    target.tvTimeOut = null;
    target.tvBought = null;
    target.seekbar = null;
    target.layoutGoSeemore = null;
    target.tvCommodityGrabbing = null;
    target.originalPrice = null;
    target.reservePrice = null;
    target.tvSeeOrderDetails = null;
    target.tvTm1 = null;
    target.tvTm2 = null;
    target.tvTm3 = null;
    // Removed through the separately kept references because the activity fields were just nulled;
    // without this each view would still call onViewClicked on the activity.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_iv_bargainingRecord.setOnClickListener(null);
    view_iv_bargainingRecord = null;
    view_btn_buyNow.setOnClickListener(null);
    view_btn_buyNow = null;
    view_btn_seeMore.setOnClickListener(null);
    view_btn_seeMore = null;
    view_tv_seemore.setOnClickListener(null);
    view_tv_seemore = null;
    view_tv_originalPricePurchase.setOnClickListener(null);
    view_tv_originalPricePurchase = null;
    view_tv_see_order_details.setOnClickListener(null);
    view_tv_see_order_details = null;
  }
}
