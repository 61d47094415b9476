/*
 * Connects the MemberCenterV3Activity fields to the views of its layout and routes the taps on its
 * clickable views to the activity's single onViewClicked(View). The constructor looks up every
 * view by id, stores it in the matching activity field, and for clickable ones keeps a private
 * reference to the view so unbind can detach the listener later. unbind reverses this: it nulls
 * every activity field, removes every listener and forgets the target, and it can run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talbedor.app.R;
import com.talbedor.app.utils.CircleImageView;

public class MemberCenterV3Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled by unbind, which is also how a second unbind is
   * detected.
   */
  private MemberCenterV3Activity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners. Each is set
   * only in the constructor and cleared only in unbind.
   */
  private View view_ivBack;
  private View view_tv_plus;
  private View view_tv_regular;
  private View view_tv_vip_open;
  private View view_tv_rule;
  private View view_layout_day;
  private View view_layout_free;
  private View view_layout_coupon;
  private View view_layout_product;
  private View view_layout_kf;
  private View view_layout_free_ps;
  private View view_layout_day2;
  private View view_layout_free2;
  private View view_layout_coupon2;
  private View view_layout_product2;
  private View view_layout_kf2;
  private View view_layout_free_ps2;
  private View view_layout_member_day;
  private View view_layout_member_free_coupon;
  private View view_layout_member_product_more;
  private View view_layout_member_service;
  private View view_layout_plus_coupon;
  private View view_layout_free_product;

  public MemberCenterV3Activity_ViewBinding(MemberCenterV3Activity target) {
    // Binds against the window's decor view, so every id is searched for in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id. All lookups here are required: a missing id
   * throws rather than leaving a field null.
   */
  public MemberCenterV3Activity_ViewBinding(final MemberCenterV3Activity target, View source) {
    this.target = target;

    // Temporary slot reused for each view that needs both a field and a click listener.
    View view;
    // Finds the view by id and casts it to the field's type. The quoted text is used in the error
    // message if the id is missing or the type does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
    // The view is fetched once and then used both to fill the field and to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onViewClicked'");
    // Checks that the found view is a TextView before it is assigned.
    target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    // Stores the view for unbind, which must detach this listener.
    view_tv_plus = view;
    // Every listener sends the tapped view to the same onViewClicked, which tells the taps apart
    // by view id. The debouncing listener lets a tap through only when no other tap has gone
    // through in the same main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as tv_plus: field, stored view, then a listener.
    view = Utils.findRequiredView(source, R.id.tv_regular, "field 'tvRegular' and method 'onViewClicked'");
    target.tvRegular = Utils.castView(view, R.id.tv_regular, "field 'tvRegular'", TextView.class);
    view_tv_regular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener get only a field assignment and are not stored for unbind.
    target.ivlogo = Utils.findRequiredViewAsType(source, R.id.ivlogo, "field 'ivlogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
    // No type is given here, so ivPlus and ivRegular receive the views as found, without a cast.
    target.ivPlus = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus'");
    target.ivRegular = Utils.findRequiredView(source, R.id.iv_regular, "field 'ivRegular'");
    // tv_vip_open follows the same pattern as tv_plus.
    view = Utils.findRequiredView(source, R.id.tv_vip_open, "field 'tvVipOpen' and method 'onViewClicked'");
    target.tvVipOpen = Utils.castView(view, R.id.tv_vip_open, "field 'tvVipOpen'", TextView.class);
    view_tv_vip_open = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvFreeProduct = Utils.findRequiredViewAsType(source, R.id.rlv_free_product, "field 'rlvFreeProduct'", RecyclerView.class);
    target.rlvMemberProduct = Utils.findRequiredViewAsType(source, R.id.rlv_member_product, "field 'rlvMemberProduct'", RecyclerView.class);
    // The id rlv_plue_coupon fills the field rlvPlusCoupon; ids and field names are paired here
    // exactly as written.
    target.rlvPlusCoupon = Utils.findRequiredViewAsType(source, R.id.rlv_plue_coupon, "field 'rlvPlusCoupon'", RecyclerView.class);
    target.ivUserMemberType = Utils.findRequiredViewAsType(source, R.id.iv_user_member_type, "field 'ivUserMemberType'", ImageView.class);
    // The "2" group of rows (day2, free2, coupon2, product2, kf2, free_ps2) each pairs a clickable
    // LinearLayout with an ImageView next to it.
    view = Utils.findRequiredView(source, R.id.layout_day2, "field 'layoutDay2' and method 'onViewClicked'");
    target.layoutDay2 = Utils.castView(view, R.id.layout_day2, "field 'layoutDay2'", LinearLayout.class);
    view_layout_day2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_free2, "field 'layoutFree2' and method 'onViewClicked'");
    target.layoutFree2 = Utils.castView(view, R.id.layout_free2, "field 'layoutFree2'", LinearLayout.class);
    view_layout_free2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFree2 = Utils.findRequiredViewAsType(source, R.id.iv_free2, "field 'ivFree2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_coupon2, "field 'layoutCoupon2' and method 'onViewClicked'");
    target.layoutCoupon2 = Utils.castView(view, R.id.layout_coupon2, "field 'layoutCoupon2'", LinearLayout.class);
    view_layout_coupon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoupon2 = Utils.findRequiredViewAsType(source, R.id.iv_coupon2, "field 'ivCoupon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_product2, "field 'layoutProduct2' and method 'onViewClicked'");
    target.layoutProduct2 = Utils.castView(view, R.id.layout_product2, "field 'layoutProduct2'", LinearLayout.class);
    view_layout_product2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProduct2 = Utils.findRequiredViewAsType(source, R.id.iv_product2, "field 'ivProduct2'", ImageView.class);
    // The id layout_kf fills layoutService2, and iv_kf2 below fills ivService2; the same pairing
    // is repeated for the group without the 2.
    view = Utils.findRequiredView(source, R.id.layout_kf2, "field 'layoutService2' and method 'onViewClicked'");
    target.layoutService2 = Utils.castView(view, R.id.layout_kf2, "field 'layoutService2'", LinearLayout.class);
    view_layout_kf2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivService2 = Utils.findRequiredViewAsType(source, R.id.iv_kf2, "field 'ivService2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_free_ps2, "field 'layoutFreePs2' and method 'onViewClicked'");
    target.layoutFreePs2 = Utils.castView(view, R.id.layout_free_ps2, "field 'layoutFreePs2'", LinearLayout.class);
    view_layout_free_ps2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFreePs2 = Utils.findRequiredViewAsType(source, R.id.iv_free_ps2, "field 'ivFreePs2'", ImageView.class);
    // Three money TextViews with no click handling.
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    // The group without the 2 repeats the same pairs as the "2" group, with ids that lack the 2.
    view = Utils.findRequiredView(source, R.id.layout_day, "field 'layoutDay' and method 'onViewClicked'");
    target.layoutDay = Utils.castView(view, R.id.layout_day, "field 'layoutDay'", LinearLayout.class);
    view_layout_day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'ivDay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_free, "field 'layoutFree' and method 'onViewClicked'");
    target.layoutFree = Utils.castView(view, R.id.layout_free, "field 'layoutFree'", LinearLayout.class);
    view_layout_free = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'ivFree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onViewClicked'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    view_layout_coupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_product, "field 'layoutProduct' and method 'onViewClicked'");
    target.layoutProduct = Utils.castView(view, R.id.layout_product, "field 'layoutProduct'", LinearLayout.class);
    view_layout_product = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_kf, "field 'layoutService' and method 'onViewClicked'");
    target.layoutService = Utils.castView(view, R.id.layout_kf, "field 'layoutService'", LinearLayout.class);
    view_layout_kf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_kf, "field 'ivService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_free_ps, "field 'layoutFreePs' and method 'onViewClicked'");
    target.layoutFreePs = Utils.castView(view, R.id.layout_free_ps, "field 'layoutFreePs'", LinearLayout.class);
    view_layout_free_ps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFreePs = Utils.findRequiredViewAsType(source, R.id.iv_free_ps, "field 'ivFreePs'", ImageView.class);
    // From here the member rows are RelativeLayouts rather than LinearLayouts, so the cast type
    // changes.
    view = Utils.findRequiredView(source, R.id.layout_member_day, "field 'layoutMemberDay' and method 'onViewClicked'");
    target.layoutMemberDay = Utils.castView(view, R.id.layout_member_day, "field 'layoutMemberDay'", RelativeLayout.class);
    view_layout_member_day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMemberDay = Utils.findRequiredViewAsType(source, R.id.iv_member_day, "field 'ivMemberDay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_free_product, "field 'layoutFreeProduct' and method 'onViewClicked'");
    target.layoutFreeProduct = Utils.castView(view, R.id.layout_free_product, "field 'layoutFreeProduct'", RelativeLayout.class);
    view_layout_free_product = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_plus_coupon has a listener but no paired image field.
    view = Utils.findRequiredView(source, R.id.layout_plus_coupon, "field 'layoutPlusCoupon' and method 'onViewClicked'");
    target.layoutPlusCoupon = Utils.castView(view, R.id.layout_plus_coupon, "field 'layoutPlusCoupon'", RelativeLayout.class);
    view_layout_plus_coupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutMemberProduct is bound without a listener; taps on its "more" row are wired separately
    // below.
    target.layoutMemberProduct = Utils.findRequiredViewAsType(source, R.id.layout_member_product, "field 'layoutMemberProduct'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_member_free_coupon, "field 'layoutMemberFreeCoupon' and method 'onViewClicked'");
    target.layoutMemberFreeCoupon = Utils.castView(view, R.id.layout_member_free_coupon, "field 'layoutMemberFreeCoupon'", RelativeLayout.class);
    view_layout_member_free_coupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMemberFreeCoupon = Utils.findRequiredViewAsType(source, R.id.iv_member_free_coupon, "field 'ivMemberFreeCoupon'", ImageView.class);
    target.ivMemberService = Utils.findRequiredViewAsType(source, R.id.iv_member_service, "field 'ivMemberService'", ImageView.class);
    // Here the image field ivMemberService is bound before its layout, unlike the other rows.
    view = Utils.findRequiredView(source, R.id.layout_member_service, "field 'layoutMemberService' and method 'onViewClicked'");
    target.layoutMemberService = Utils.castView(view, R.id.layout_member_service, "field 'layoutMemberService'", RelativeLayout.class);
    view_layout_member_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMoneyBg = Utils.findRequiredViewAsType(source, R.id.iv_money_bg, "field 'ivMoneyBg'", ImageView.class);
    target.vipMoney = Utils.findRequiredViewAsType(source, R.id.vip_money, "field 'vipMoney'", TextView.class);
    // The id tv1 fills the field tvOpenmember1.
    target.tvOpenmember1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvOpenmember1'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The remaining three views have listeners but no activity field; they are kept only in the
    // private references.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view_ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    view_tv_rule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "more" row of member products sends its taps to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_member_product_more, "method 'onViewClicked'");
    view_layout_member_product_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the check and the field clearing use the same
    // reference.
    MemberCenterV3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any further unbind throw at the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBarLayout = null;
    target.tvPlus = null;
    target.tvRegular = null;
    target.ivlogo = null;
    target.tvUserName = null;
    target.tvUserTime = null;
    target.ivPlus = null;
    target.ivRegular = null;
    target.tvVipOpen = null;
    target.rlvFreeProduct = null;
    target.rlvMemberProduct = null;
    target.rlvPlusCoupon = null;
    target.ivUserMemberType = null;
    target.layoutDay2 = null;
    target.ivDay2 = null;
    target.layoutFree2 = null;
    target.ivFree2 = null;
    target.layoutCoupon2 = null;
    target.ivCoupon2 = null;
    target.layoutProduct2 = null;
    target.ivProduct2 = null;
    target.layoutService2 = null;
    target.ivService2 = null;
    target.layoutFreePs2 = null;
    target.ivFreePs2 = null;
    target.tvMoney1 = null;
    target.tvMoney = null;
    target.tvMoney2 = null;
    target.layoutDay = null;
    target.ivDay = null;
    target.layoutFree = null;
    target.ivFree = null;
    target.layoutCoupon = null;
    target.ivCoupon = null;
    target.layoutProduct = null;
    target.ivProduct = null;
    target.layoutService = null;
    target.ivService = null;
    target.layoutFreePs = null;
    target.ivFreePs = null;
    target.layoutMemberDay = null;
    target.ivMemberDay = null;
    target.layoutFreeProduct = null;
    target.layoutPlusCoupon = null;
    target.layoutMemberProduct = null;
    target.layoutMemberFreeCoupon = null;
    target.ivMemberFreeCoupon = null;
    target.ivMemberService = null;
    target.layoutMemberService = null;
    target.ivMoneyBg = null;
    target.vipMoney = null;
    target.tvOpenmember1 = null;
    target.nestedScrollView = null;
    // Each listener is removed before its reference is dropped, so a later tap cannot reach the
    // activity through onViewClicked.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_tv_plus.setOnClickListener(null);
    view_tv_plus = null;
    view_tv_regular.setOnClickListener(null);
    view_tv_regular = null;
    view_tv_vip_open.setOnClickListener(null);
    view_tv_vip_open = null;
    view_tv_rule.setOnClickListener(null);
    view_tv_rule = null;
    view_layout_day.setOnClickListener(null);
    view_layout_day = null;
    view_layout_free.setOnClickListener(null);
    view_layout_free = null;
    view_layout_coupon.setOnClickListener(null);
    view_layout_coupon = null;
    view_layout_product.setOnClickListener(null);
    view_layout_product = null;
    view_layout_kf.setOnClickListener(null);
    view_layout_kf = null;
    view_layout_free_ps.setOnClickListener(null);
    view_layout_free_ps = null;
    view_layout_day2.setOnClickListener(null);
    view_layout_day2 = null;
    view_layout_free2.setOnClickListener(null);
    view_layout_free2 = null;
    view_layout_coupon2.setOnClickListener(null);
    view_layout_coupon2 = null;
    view_layout_product2.setOnClickListener(null);
    view_layout_product2 = null;
    view_layout_kf2.setOnClickListener(null);
    view_layout_kf2 = null;
    view_layout_free_ps2.setOnClickListener(null);
    view_layout_free_ps2 = null;
    view_layout_member_day.setOnClickListener(null);
    view_layout_member_day = null;
    view_layout_member_free_coupon.setOnClickListener(null);
    view_layout_member_free_coupon = null;
    // The "more" row has no activity field; this stored reference is the only way to detach its
    // listener.
    view_layout_member_product_more.setOnClickListener(null);
    view_layout_member_product_more = null;
    view_layout_member_service.setOnClickListener(null);
    view_layout_member_service = null;
    view_layout_plus_coupon.setOnClickListener(null);
    view_layout_plus_coupon = null;
    // The last stored view is released; after this the binding holds no view and no target.
    view_layout_free_product.setOnClickListener(null);
    view_layout_free_product = null;
  }
}
