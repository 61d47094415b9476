/*
 * Binds the payment-success screen's views to fields of its activity: sixteen views are looked up
 * in the source tree and stored. Four views get click listeners that all call the activity's
 * onViewClicked(View): the action text, the lottery-record text, the back icon and the go-to-order
 * text. The back icon and go-to-order view are only wired for clicks and are not stored on the
 * activity. The binding keeps its own references to the four clickable views so unbind() can
 * remove their listeners, then it clears every stored field; a second unbind() throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralevo.lottery.square.LuckyMonkeyPanelView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class OrderPaySuccActivityV3_ViewBinding implements Unbinder {
  private OrderPaySuccActivityV3 target;

  private View tvButDoView;

  private View tvLotteryRecordView;

  private View ivBackView;

  private View tvToOrderView;

  public OrderPaySuccActivityV3_ViewBinding(OrderPaySuccActivityV3 target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPaySuccActivityV3_ViewBinding(final OrderPaySuccActivityV3 target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds the view and checks its class; a missing id or a view
    // of another class throws, naming the field in the message.
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.layoutGreenbean = Utils.findRequiredViewAsType(source, R.id.layout_greenbean, "field 'layoutGreenbean'", LinearLayout.class);
    target.tvGetGreenbean = Utils.findRequiredViewAsType(source, R.id.tv_get_greenbean, "field 'tvGetGreenbean'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.layoutLottery = Utils.findRequiredViewAsType(source, R.id.layout_lottery, "field 'layoutLottery'", LinearLayout.class);
    target.luckyPanel = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'luckyPanel'", LuckyMonkeyPanelView2.class);
    view = Utils.findRequiredView(source, R.id.tvButDo, "field 'tvButDo' and method 'onViewClicked'");
    target.tvButDo = Utils.castView(view, R.id.tvButDo, "field 'tvButDo'", TextView.class);
    tvButDoView = view;
    // All four listeners call the same handler, which must branch on the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLotteryRecord, "field 'tvLotteryRecord' and method 'onViewClicked'");
    target.tvLotteryRecord = Utils.castView(view, R.id.tvLotteryRecord, "field 'tvLotteryRecord'", TextView.class);
    tvLotteryRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpareNum = Utils.findRequiredViewAsType(source, R.id.tvSpareNum, "field 'tvSpareNum'", TextView.class);
    target.tvSpareIntegral = Utils.findRequiredViewAsType(source, R.id.tvSpareIntegral, "field 'tvSpareIntegral'", TextView.class);
    // The field name and the id differ here (tvIntegralNumTip against tv_integral_tip); only the
    // id is used in the search.
    target.tvIntegralNumTip = Utils.findRequiredViewAsType(source, R.id.tv_integral_tip, "field 'tvIntegralNumTip'", TextView.class);
    target.layout_product = Utils.findRequiredViewAsType(source, R.id.layout_product, "field 'layout_product'", LinearLayout.class);
    target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_product, "field 'rlvProduct'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    // Only a click handler is bound for this id, so no activity field holds it, and ivBackView is
    // the only reference unbind() can use later.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_order, "method 'onViewClicked'");
    tvToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaySuccActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw at the check above rather than touch
    // the fields again.
    this.target = null;

    target.tvPayPrice = null;
    target.tvPayType = null;
    target.layoutGreenbean = null;
    target.tvGetGreenbean = null;
    target.banner = null;
    target.layoutLottery = null;
    target.luckyPanel = null;
    target.tvButDo = null;
    target.tvLotteryRecord = null;
    target.tvSpareNum = null;
    target.tvSpareIntegral = null;
    target.tvIntegralNumTip = null;
    target.layout_product = null;
    target.rlvProduct = null;
    target.smartRefreshLayout = null;
    target.ivBottom = null;

    // Listeners are removed through the binding's own references, which also covers ivBack and
    // tv_to_order, since neither has an activity field.
    tvButDoView.setOnClickListener(null);
    tvButDoView = null;
    tvLotteryRecordView.setOnClickListener(null);
    tvLotteryRecordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvToOrderView.setOnClickListener(null);
    tvToOrderView = null;
  }
}
