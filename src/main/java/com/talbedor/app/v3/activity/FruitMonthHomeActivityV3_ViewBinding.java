/*
 * Binds the FruitMonthHomeActivityV3 screen to its layout. Each resource id is looked up under the
 * given root, checked against the field's type and stored on the activity, so the activity can use
 * fields such as rlvProduct or tvCartNum directly. Seven views (ivGroup, ivBack, tvRemake,
 * ll_fruit_jyb_down, ll_cart, tv_fruit_month_to_order, layfruit) send their clicks to one
 * onViewClicked(View) handler, which must branch on the clicked view's id. unbind() then clears
 * every field and listener, and it may run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class FruitMonthHomeActivityV3_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private FruitMonthHomeActivityV3 target;

  /**
   * Private references to the seven clickable views. Three of them (ll_cart,
   * tv_fruit_month_to_order, layfruit) have no activity field, so these are the only handles
   * unbind has for removing their listeners.
   */
  private View ivGroupView;
  private View ivBackView;
  private View tvRemakeView;
  private View llJYBMoreView;
  private View llCartView;
  private View toOrderView;
  private View layfruitView;

  public FruitMonthHomeActivityV3_ViewBinding(FruitMonthHomeActivityV3 target) {
    // The search starts from the window's decor view, so setContentView must have run first. A
    // missing id stops construction with an IllegalStateException whose message names the field.
    this(target, target.getWindow().getDecorView());
  }

  public FruitMonthHomeActivityV3_ViewBinding(final FruitMonthHomeActivityV3 target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view. If the view with this id is not a
    // RecyclerView, the cast failure is reported as an IllegalStateException that uses the same
    // field description.
    target.rlvSlectPro = Utils.findRequiredViewAsType(source, R.id.rlv_fruit_month_shopping_cart_detail, "field 'rlvSlectPro'", RecyclerView.class);
    target.rl_select_pro = Utils.findRequiredViewAsType(source, R.id.rl_select_pro, "field 'rl_select_pro'", RelativeLayout.class);
    View view;
    // When a view needs both a field and a listener, it is found once untyped and then cast into
    // the field. The untyped reference is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivGroup, "field 'ivGroup' and method 'onViewClicked'");
    target.ivGroup = Utils.castView(view, R.id.ivGroup, "field 'ivGroup'", ImageView.class);
    ivGroupView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous bound click has
    // finished, so a double tap on this or any other bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFruitAD = Utils.findRequiredViewAsType(source, R.id.iv_fruit_home_adlb, "field 'ivFruitAD'", ImageView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", LinearLayout.class);
    target.noMememberLayout = Utils.findRequiredViewAsType(source, R.id.noMememberLayout, "field 'noMememberLayout'", RelativeLayout.class);
    target.tvBuyNumNotMember = Utils.findRequiredViewAsType(source, R.id.buyNum, "field 'tvBuyNumNotMember'", TextView.class);
    target.nowPriceTv = Utils.findRequiredViewAsType(source, R.id.nowPriceTv, "field 'nowPriceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPriceTv, "field 'originalPriceTv'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // viewPriceLine is a plain View, so it is only found, with no cast step.
    target.viewPriceLine = Utils.findRequiredView(source, R.id.price_line, "field 'viewPriceLine'");
    view = Utils.findRequiredView(source, R.id.tvRemake, "field 'tvRemake' and method 'onViewClicked'");
    target.tvRemake = Utils.castView(view, R.id.tvRemake, "field 'tvRemake'", TextView.class);
    tvRemakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mememberLayout = Utils.findRequiredViewAsType(source, R.id.mememberLayout, "field 'mememberLayout'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.tvFruitrefuelingTime = Utils.findRequiredViewAsType(source, R.id.tv_fruit_refueling_time, "field 'tvFruitrefuelingTime'", TextView.class);
    target.llJYB = Utils.findRequiredViewAsType(source, R.id.ll_fruit_jyb, "field 'llJYB'", LinearLayout.class);
    target.cardViewJyb = Utils.findRequiredViewAsType(source, R.id.cardview_jyb, "field 'cardViewJyb'", CardView.class);
    target.rlvRefueling = Utils.findRequiredViewAsType(source, R.id.rlv_fruit_refueling_list, "field 'rlvRefueling'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_fruit_jyb_down, "field 'llJYBMore' and method 'onViewClicked'");
    target.llJYBMore = Utils.castView(view, R.id.ll_fruit_jyb_down, "field 'llJYBMore'", LinearLayout.class);
    llJYBMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefuelingMore = Utils.findRequiredViewAsType(source, R.id.tv_refueling_more, "field 'tvRefuelingMore'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_fruit_month_cart_num, "field 'tvCartNum'", TextView.class);
    target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_fruit_product_list, "field 'rlvProduct'", RecyclerView.class);
    // ll_cart gets a click handler but no field; the activity sees it only as p0 inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'onViewClicked'");
    llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fruit_month_to_order, "method 'onViewClicked'");
    toOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layfruit, "method 'onViewClicked'");
    layfruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FruitMonthHomeActivityV3 target = this.target;
    // this.target is nulled right after this check, so a second unbind fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding on to the view tree; code that reads
    // these fields after unbind gets null.
    target.rlvSlectPro = null;
    target.rl_select_pro = null;
    target.ivGroup = null;
    target.rlBottom = null;
    target.ivBack = null;
    target.ivFruitAD = null;
    target.ivCart = null;
    target.noMememberLayout = null;
    target.tvBuyNumNotMember = null;
    target.nowPriceTv = null;
    target.originalPriceTv = null;
    target.tv2 = null;
    target.viewPriceLine = null;
    target.tvRemake = null;
    target.mememberLayout = null;
    target.tvEndTime = null;
    target.numTv = null;
    target.tvFruitrefuelingTime = null;
    target.llJYB = null;
    target.cardViewJyb = null;
    target.rlvRefueling = null;
    target.llJYBMore = null;
    target.tvRefuelingMore = null;
    target.tvCartNum = null;
    target.rlvProduct = null;

    // Each listener captures the activity. Leaving one set would keep the activity reachable from
    // any view that outlives it.
    ivGroupView.setOnClickListener(null);
    ivGroupView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRemakeView.setOnClickListener(null);
    tvRemakeView = null;
    llJYBMoreView.setOnClickListener(null);
    llJYBMoreView = null;
    llCartView.setOnClickListener(null);
    llCartView = null;
    toOrderView.setOnClickListener(null);
    toOrderView = null;
    layfruitView.setOnClickListener(null);
    layfruitView = null;
  }
}
