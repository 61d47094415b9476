/*
 * Ties the views of ShopCartFragmentV3's cart layout to its fields and routes clicks on fourteen
 * of them to the fragment's single onViewClicked method. The constructor looks up each required
 * view in the root and casts it to the field's type. For clickable views it also keeps the view in
 * a private field and installs a DebouncingOnClickListener. unbind reverses this: it nulls every
 * fragment field, then detaches each stored listener so the views no longer reference the
 * fragment.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class ShopCartFragmentV3_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks a binding that has already been cleared.
   */
  private ShopCartFragmentV3 target;

  /**
   * Every view that got a click listener is kept here. Five of them (tv_need, tv_no_need,
   * layout_del_edit, tv_to_coupon, plus_close) have no fragment field, so unbind can reach them
   * only through these references.
   */
  private View checkAllSelectView;
  private View tvPayMoneyAllView;
  private View tvProductCountView;
  private View payViewView;
  private View toolbarBackView;
  private View clearCartView;
  private View tvToPlusView;
  private View tvFreeBtnView;
  private View tvDelCartView;
  private View tvNeedView;
  private View tvNoNeedView;
  private View layoutDelEditView;
  private View tvToCouponView;
  private View plusCloseView;

  /**
   * target is final because each anonymous listener below captures it.
   */
  public ShopCartFragmentV3_ViewBinding(final ShopCartFragmentV3 target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a wrong view type throws at bind time with
    // the quoted description, so the layout must contain all these ids.
    target.ShopRlvOne = Utils.findRequiredViewAsType(source, R.id.ShopRlv_one, "field 'ShopRlvOne'", RecyclerView.class);
    View view;
    // Pattern for a clickable field: find the view once, cast it for the field, save the raw view
    // for unbind, then attach the listener. Every listener passes the clicked view, so
    // onViewClicked can tell the sources apart only by that view.
    view = Utils.findRequiredView(source, R.id.checkAllSelect, "field 'checkAllSelect' and method 'onViewClicked'");
    target.checkAllSelect = Utils.castView(view, R.id.checkAllSelect, "field 'checkAllSelect'", CheckBox.class);
    checkAllSelectView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable step it posts, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayMoneyAll, "field 'tvPayMoneyAll' and method 'onViewClicked'");
    target.tvPayMoneyAll = Utils.castView(view, R.id.tvPayMoneyAll, "field 'tvPayMoneyAll'", TextView.class);
    tvPayMoneyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProductCount, "field 'tvProductCount' and method 'onViewClicked'");
    target.tvProductCount = Utils.castView(view, R.id.tvProductCount, "field 'tvProductCount'", TextView.class);
    tvProductCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // PayView is a LinearLayout container, so taps anywhere inside it reach onViewClicked unless a
    // child consumes them.
    view = Utils.findRequiredView(source, R.id.PayView, "field 'PayView' and method 'onViewClicked'");
    target.PayView = Utils.castView(view, R.id.PayView, "field 'PayView'", LinearLayout.class);
    payViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // No cast is needed because the topView field is a plain View.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The field is the framework android.widget.Toolbar, not the AndroidX one, so the layout must
    // declare that class or the cast throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvPlayOrder = Utils.findRequiredViewAsType(source, R.id.tvPlayOrder, "field 'tvPlayOrder'", TextView.class);
    target.laycarts = Utils.findRequiredViewAsType(source, R.id.laycarts, "field 'laycarts'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_cart, "field 'clearCart' and method 'onViewClicked'");
    target.clearCart = Utils.castView(view, R.id.clear_cart, "field 'clearCart'", TextView.class);
    clearCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerViewInvalidation = Utils.findRequiredViewAsType(source, R.id.recycler_view_Invalidation, "field 'recyclerViewInvalidation'", RecyclerView.class);
    target.layoutInvalidation = Utils.findRequiredViewAsType(source, R.id.layout_Invalidation, "field 'layoutInvalidation'", LinearLayout.class);
    target.clearInvalidationGoods = Utils.findRequiredViewAsType(source, R.id.clear_invalidation_goods, "field 'clearInvalidationGoods'", TextView.class);
    target.emptyLogo = Utils.findRequiredViewAsType(source, R.id.empty_logo, "field 'emptyLogo'", ImageView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.layoutPlus = Utils.findRequiredViewAsType(source, R.id.layout_plus, "field 'layoutPlus'", RelativeLayout.class);
    target.tvPlusTip = Utils.findRequiredViewAsType(source, R.id.tv_plus_tip, "field 'tvPlusTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_plus, "field 'tvToPlus' and method 'onViewClicked'");
    target.tvToPlus = Utils.castView(view, R.id.tv_to_plus, "field 'tvToPlus'", TextView.class);
    tvToPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutFreeProduct = Utils.findRequiredViewAsType(source, R.id.layout_free_product, "field 'layoutFreeProduct'", RelativeLayout.class);
    target.rlvFreeList = Utils.findRequiredViewAsType(source, R.id.rlv_free_list, "field 'rlvFreeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_free_btn, "field 'tvFreeBtn' and method 'onViewClicked'");
    target.tvFreeBtn = Utils.castView(view, R.id.tv_free_btn, "field 'tvFreeBtn'", TextView.class);
    tvFreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", RelativeLayout.class);
    target.tvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tvCouponTip'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.ivDelComplete = Utils.findRequiredViewAsType(source, R.id.iv_del_complete, "field 'ivDelComplete'", ImageView.class);
    target.tvDelEdit = Utils.findRequiredViewAsType(source, R.id.tv_del_edit, "field 'tvDelEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del_cart, "field 'tvDelCart' and method 'onViewClicked'");
    target.tvDelCart = Utils.castView(view, R.id.tv_del_cart, "field 'tvDelCart'", TextView.class);
    tvDelCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutTipFree = Utils.findRequiredViewAsType(source, R.id.layoutTipFree, "field 'layoutTipFree'", RelativeLayout.class);
    target.ivFreePic = Utils.findRequiredViewAsType(source, R.id.iv_free_pic, "field 'ivFreePic'", ImageView.class);
    target.tvFreeTips = Utils.findRequiredViewAsType(source, R.id.tv_free_tips, "field 'tvFreeTips'", TextView.class);
    // The field layout_product is bound to the id layout_like_product, so the names do not match.
    target.layout_product = Utils.findRequiredViewAsType(source, R.id.layout_like_product, "field 'layout_product'", LinearLayout.class);
    target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_product, "field 'rlvProduct'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // From here on the views have click handlers but no fragment field; the description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_need, "method 'onViewClicked'");
    tvNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_need, "method 'onViewClicked'");
    tvNoNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_del_edit, "method 'onViewClicked'");
    layoutDelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_coupon, "method 'onViewClicked'");
    tvToCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_close, "method 'onViewClicked'");
    plusCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Fragment fields are cleared first, then the listeners, which drops the target each anonymous
   * listener holds.
   */
  @Override
  public void unbind() {
    ShopCartFragmentV3 target = this.target;
    // The first call nulls target, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShopRlvOne = null;
    target.checkAllSelect = null;
    target.tvPayMoneyAll = null;
    target.tvProductCount = null;
    target.PayView = null;
    target.tvTip = null;
    target.topView = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvDiscountPrice = null;
    target.tvPlayOrder = null;
    target.laycarts = null;
    target.clearCart = null;
    target.recyclerViewInvalidation = null;
    target.layoutInvalidation = null;
    target.clearInvalidationGoods = null;
    target.emptyLogo = null;
    target.msgTv = null;
    target.actionBtn = null;
    target.emptyLayout = null;
    target.layoutPlus = null;
    target.tvPlusTip = null;
    target.tvToPlus = null;
    target.layoutFreeProduct = null;
    target.rlvFreeList = null;
    target.tvFreeBtn = null;
    target.layoutCoupon = null;
    target.tvCouponTip = null;
    target.layoutPrice = null;
    target.ivDelComplete = null;
    target.tvDelEdit = null;
    target.tvDelCart = null;
    target.layoutTipFree = null;
    target.ivFreePic = null;
    target.tvFreeTips = null;
    target.layout_product = null;
    target.rlvProduct = null;
    target.smartRefreshLayout = null;

    // Listeners are removed through the stored views because the fragment fields are already null
    // at this point.
    checkAllSelectView.setOnClickListener(null);
    checkAllSelectView = null;
    tvPayMoneyAllView.setOnClickListener(null);
    tvPayMoneyAllView = null;
    tvProductCountView.setOnClickListener(null);
    tvProductCountView = null;
    payViewView.setOnClickListener(null);
    payViewView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    clearCartView.setOnClickListener(null);
    clearCartView = null;
    tvToPlusView.setOnClickListener(null);
    tvToPlusView = null;
    tvFreeBtnView.setOnClickListener(null);
    tvFreeBtnView = null;
    tvDelCartView.setOnClickListener(null);
    tvDelCartView = null;
    tvNeedView.setOnClickListener(null);
    tvNeedView = null;
    tvNoNeedView.setOnClickListener(null);
    tvNoNeedView = null;
    layoutDelEditView.setOnClickListener(null);
    layoutDelEditView = null;
    tvToCouponView.setOnClickListener(null);
    tvToCouponView = null;
    plusCloseView.setOnClickListener(null);
    plusCloseView = null;
  }
}
