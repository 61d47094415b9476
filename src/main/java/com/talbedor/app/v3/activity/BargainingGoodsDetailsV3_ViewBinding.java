/*
 * Connects a BargainingGoodsDetailsV3 screen to its layout. The constructor looks up each required
 * view under a root and stores it in the screen's field. It also attaches click handlers to the
 * share button, the buy button and the back icon. unbind clears the fields and removes the three
 * listeners, and may run only once per binding.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.xj.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class BargainingGoodsDetailsV3_ViewBinding implements Unbinder {
  /**
   * Screen being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private BargainingGoodsDetailsV3 target;

  /**
   * Holds the share view so unbind can still reach it to detach the listener after target.wxShare
   * has been cleared; the next two fields do the same for the buy button and the back icon.
   */
  private View view7f080a54;

  private View view7f0808cf;

  private View view7f080309;

  @UiThread
  public BargainingGoodsDetailsV3_ViewBinding(BargainingGoodsDetailsV3 target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainingGoodsDetailsV3_ViewBinding(final BargainingGoodsDetailsV3 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout change must keep all these ids.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsActivityPrice = Utils.findRequiredViewAsType(source, R.id.goods_activity_price, "field 'goodsActivityPrice'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.detailsBanner = Utils.findRequiredViewAsType(source, R.id.details_banner, "field 'detailsBanner'", Banner.class);
    target.tvBargaintext = Utils.findRequiredViewAsType(source, R.id.tv_bargaintext, "field 'tvBargaintext'", TextView.class);
    target.goodsSellPoint = Utils.findRequiredViewAsType(source, R.id.goods_sellPoint, "field 'goodsSellPoint'", TextView.class);
    target.goodsDetails = Utils.findRequiredViewAsType(source, R.id.goods_details, "field 'goodsDetails'", WebView.class);
    // Share and buy both pass the clicked view to onViewClicked(View), so the screen tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.wx_share, "field 'wxShare' and method 'onViewClicked'");
    target.wxShare = Utils.castView(view, R.id.wx_share, "field 'wxShare'", LinearLayout.class);
    view7f080a54 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself,
    // which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_buy, "field 'tvGoToBuy' and method 'onViewClicked'");
    target.tvGoToBuy = Utils.castView(view, R.id.tv_go_to_buy, "field 'tvGoToBuy'", TextView.class);
    view7f0808cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBargaintextView = Utils.findRequiredViewAsType(source, R.id.ll_bargaintext_view, "field 'llBargaintextView'", LinearLayout.class);
    target.llTimeView = Utils.findRequiredViewAsType(source, R.id.ll_time_view, "field 'llTimeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f080309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back icon calls the no-argument onViewClicked, a different overload from the one
        // share and buy use.
        target.onViewClicked();
      }
    });
    target.marqueeList = Utils.findRequiredViewAsType(source, R.id.marquee_list, "field 'marqueeList'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainingGoodsDetailsV3 target = this.target;
    // A second call fails here, because target is cleared on the first call before anything else
    // is undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsActivityPrice = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.goodsType = null;
    target.detailsBanner = null;
    target.tvBargaintext = null;
    target.goodsSellPoint = null;
    target.goodsDetails = null;
    target.wxShare = null;
    target.tvGoToBuy = null;
    target.llBargaintextView = null;
    target.llTimeView = null;
    target.ivBack = null;
    target.marqueeList = null;

    // Listeners are removed through the kept views because the screen's own fields were nulled
    // just above.
    view7f080a54.setOnClickListener(null);
    view7f080a54 = null;
    view7f0808cf.setOnClickListener(null);
    view7f0808cf = null;
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
  }
}
