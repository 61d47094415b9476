/*
 * Connects a ProfileFragment to the views in its inflated layout and later disconnects it, using
 * ButterKnife's Utils helpers. The constructor looks up each view by resource id, casts it to the
 * declared widget type and stores it in a field of the fragment. For every clickable view it also
 * attaches a DebouncingOnClickListener that forwards the click to the fragment's single
 * onViewClicked(View) method. Each view that gets a listener is also kept in a private field here,
 * so unbind can null the fragment's fields, remove every listener and drop those references.
 * unbind may run only once per binding.
 */
package com.talbedor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talbedor.app.R;
import com.talbedor.app.utils.CircleImageView;
import com.youth.banner.Banner;

/**
 * Unbinder implementation whose whole binding work happens in the constructor; afterwards the
 * object only holds what unbind needs to undo it.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and cleared by unbind, where a null value marks
   * the binding as already released.
   */
  private ProfileFragment target;

  /**
   * Each of these fields keeps a view that received a click listener, including views that have no
   * matching field in the fragment, so that unbind can reach them to remove the listener.
   */
  private View profileNickerNameTvView;
  private View profilePhoneInfoLyView;
  private View profilePayCodeLyView;
  private View profileVipLyView;
  private View profileOrderUnpaidLyView;
  private View profileOrderOngoingLyView;
  private View profileOrderCommentLyView;
  private View profileOrderServiceLyView;
  private View profileOrderAllLyView;
  private View activityLayoutView;
  private View profileSignActionView;
  private View layoutTyView;
  private View layoutStoreView;
  private View btnNetworkView;
  private View profileLogoIvView;
  private View couponLyView;
  private View layoutOfflineIntegralView;
  private View tvCustomerTelView;
  private View tvCustomerLxkfView;
  private View tvCustomerCancelView;

  /**
   * Requires source to be the root of the inflated layout; any id not found under it, or found
   * with an incompatible class, aborts binding with an exception before the constructor returns.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused scratch variable for every view that needs both a field assignment and a listener, so
    // each lookup is done once.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string goes into that message. For example, a layout without profile_nicker_name_tv fails
    // here naming field 'profileNickerNameTv' and method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.profile_nicker_name_tv, "field 'profileNickerNameTv' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws IllegalStateException naming the
    // field if the layout declares a different widget class.
    target.profileNickerNameTv = Utils.castView(view, R.id.profile_nicker_name_tv, "field 'profileNickerNameTv'", TextView.class);
    // Kept so unbind can clear the listener even after the fragment's own field has been nulled.
    profileNickerNameTvView = view;
    // The debouncing listener drops rapid repeated taps before they reach doClick, so
    // onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor calls the same fragment method with the clicked view,
        // so the fragment must tell the sources apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call; it is used where no listener is
    // attached and the view need not be held here.
    target.profilePhoneTv = Utils.findRequiredViewAsType(source, R.id.profile_phone_tv, "field 'profilePhoneTv'", TextView.class);
    // The resource id here is the generic linearLayout while the field is profilePhoneInfoLy, so
    // renaming either one in the layout or the fragment requires changing this line too.
    view = Utils.findRequiredView(source, R.id.linearLayout, "field 'profilePhoneInfoLy' and method 'onViewClicked'");
    target.profilePhoneInfoLy = Utils.castView(view, R.id.linearLayout, "field 'profilePhoneInfoLy'", LinearLayout.class);
    profilePhoneInfoLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // If this lookup fails, the fields assigned above are already set on the fragment, but the
    // constructor never returns, so no unbind is available to clear them.
    view = Utils.findRequiredView(source, R.id.profile_pay_code_ly, "field 'profilePayCodeLy' and method 'onViewClicked'");
    target.profilePayCodeLy = Utils.castView(view, R.id.profile_pay_code_ly, "field 'profilePayCodeLy'", LinearLayout.class);
    profilePayCodeLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to the toolbar and app bar lookups the views are only assigned, with no listener,
    // so their display is driven entirely from the fragment.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.offlineBalanceTv = Utils.findRequiredViewAsType(source, R.id.offline_balance_tv, "field 'offlineBalanceTv'", TextView.class);
    target.offlineIntegralTv = Utils.findRequiredViewAsType(source, R.id.offline_integral_tv, "field 'offlineIntegralTv'", TextView.class);
    target.couponNumTv = Utils.findRequiredViewAsType(source, R.id.coupon_num_tv, "field 'couponNumTv'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_vip_ly, "field 'profileVipLy' and method 'onViewClicked'");
    // Bound as ImageView, so the layout element must be an ImageView or a subclass for castView to
    // succeed.
    target.profileVipLy = Utils.castView(view, R.id.profile_vip_ly, "field 'profileVipLy'", ImageView.class);
    profileVipLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_order_unpaid_ly, "field 'profileOrderUnpaidLy' and method 'onViewClicked'");
    target.profileOrderUnpaidLy = Utils.castView(view, R.id.profile_order_unpaid_ly, "field 'profileOrderUnpaidLy'", LinearLayout.class);
    profileOrderUnpaidLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_order_ongoing_ly, "field 'profileOrderOngoingLy' and method 'onViewClicked'");
    target.profileOrderOngoingLy = Utils.castView(view, R.id.profile_order_ongoing_ly, "field 'profileOrderOngoingLy'", LinearLayout.class);
    profileOrderOngoingLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_order_comment_ly, "field 'profileOrderCommentLy' and method 'onViewClicked'");
    target.profileOrderCommentLy = Utils.castView(view, R.id.profile_order_comment_ly, "field 'profileOrderCommentLy'", LinearLayout.class);
    profileOrderCommentLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_order_service_ly, "field 'profileOrderServiceLy' and method 'onViewClicked'");
    target.profileOrderServiceLy = Utils.castView(view, R.id.profile_order_service_ly, "field 'profileOrderServiceLy'", LinearLayout.class);
    profileOrderServiceLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_order_all_ly, "field 'profileOrderAllLy' and method 'onViewClicked'");
    target.profileOrderAllLy = Utils.castView(view, R.id.profile_order_all_ly, "field 'profileOrderAllLy'", LinearLayout.class);
    profileOrderAllLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Clicks on activity_layout reach onViewClicked with this LinearLayout as the argument, not
    // with any child inside it.
    view = Utils.findRequiredView(source, R.id.activity_layout, "field 'activityLayout' and method 'onViewClicked'");
    target.activityLayout = Utils.castView(view, R.id.activity_layout, "field 'activityLayout'", LinearLayout.class);
    activityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_sign_action, "field 'profileSignAction' and method 'onViewClicked'");
    // Bound as Button; the fragment reaches it through profileSignAction while clicks arrive
    // through the shared onViewClicked handler.
    target.profileSignAction = Utils.castView(view, R.id.profile_sign_action, "field 'profileSignAction'", Button.class);
    profileSignActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The child order layouts below get fields but no listener, so taps on them only reach
    // onViewClicked if they pass to a clickable ancestor in the layout.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.childOrderUnpaidLy = Utils.findRequiredViewAsType(source, R.id.child_order_unpaid_ly, "field 'childOrderUnpaidLy'", LinearLayout.class);
    target.childOrderOngoingLy = Utils.findRequiredViewAsType(source, R.id.child_order_ongoing_ly, "field 'childOrderOngoingLy'", LinearLayout.class);
    target.childOrderCommentLy = Utils.findRequiredViewAsType(source, R.id.child_order_comment_ly, "field 'childOrderCommentLy'", LinearLayout.class);
    target.childOrderServiceLy = Utils.findRequiredViewAsType(source, R.id.child_order_service_ly, "field 'childOrderServiceLy'", LinearLayout.class);
    target.childOrderAllLy = Utils.findRequiredViewAsType(source, R.id.child_order_all_ly, "field 'childOrderAllLy'", LinearLayout.class);
    target.vipTagIv = Utils.findRequiredViewAsType(source, R.id.vip_tag_iv, "field 'vipTagIv'", ImageView.class);
    // The id and field names use a leading capital; both must match exactly, and the description
    // string must be kept in step for accurate error messages.
    view = Utils.findRequiredView(source, R.id.Layout_ty, "field 'LayoutTy' and method 'onViewClicked'");
    target.LayoutTy = Utils.castView(view, R.id.Layout_ty, "field 'LayoutTy'", LinearLayout.class);
    layoutTyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_store, "field 'LayoutStore' and method 'onViewClicked'");
    target.LayoutStore = Utils.castView(view, R.id.Layout_store, "field 'LayoutStore'", LinearLayout.class);
    layoutStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // RecyclerView assigned without listener; its adapter and item clicks are the fragment's
    // concern.
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNetwork, "field 'btnNetwork' and method 'onViewClicked'");
    target.btnNetwork = Utils.castView(view, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
    btnNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name latoutNetwork and id latoutNetwork must match the fragment and layout exactly
    // as spelled.
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_logo_iv, "field 'profileLogoIv' and method 'onViewClicked'");
    // Bound as the app's CircleImageView, so the layout must declare that class or a subclass, not
    // a plain ImageView.
    target.profileLogoIv = Utils.castView(view, R.id.profile_logo_iv, "field 'profileLogoIv'", CircleImageView.class);
    profileLogoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A second CircleImageView that is only assigned, not made clickable, unlike profile_logo_iv
    // above.
    target.profileLogoIv1 = Utils.findRequiredViewAsType(source, R.id.profile_logo_iv1, "field 'profileLogoIv1'", CircleImageView.class);
    // The field llCustomerPro is filled from the id rl_kf_pro and typed LinearLayout, so the
    // layout element under that id must be a LinearLayout.
    target.llCustomerPro = Utils.findRequiredViewAsType(source, R.id.rl_kf_pro, "field 'llCustomerPro'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.activityBanner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'activityBanner'", Banner.class);
    // This view and the four after it have no fragment field; the description names only the
    // method, and the lookup exists solely to attach the listener.
    view = Utils.findRequiredView(source, R.id.coupon_ly, "method 'onViewClicked'");
    couponLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Layout_offline_integral, "method 'onViewClicked'");
    layoutOfflineIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tel, lxkf and cancel views all route into onViewClicked like the rest, so adding a new
    // id here needs a matching branch in the fragment's handler.
    view = Utils.findRequiredView(source, R.id.tv_customer_tel, "method 'onViewClicked'");
    tvCustomerTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_lxkf, "method 'onViewClicked'");
    tvCustomerLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_cancel, "method 'onViewClicked'");
    tvCustomerCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases the fragment's view references and the click listeners set up in the constructor.
   */
  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the fragment fields are
    // touched.
    ProfileFragment target = this.target;
    // A second call finds target already null and throws, so callers must invoke unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the check above instead of nulling fields
    // again.
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be collected even though the fragment
    // itself may live on.
    target.profileNickerNameTv = null;
    target.profilePhoneTv = null;
    target.profilePhoneInfoLy = null;
    target.profilePayCodeLy = null;
    target.balanceTv = null;
    target.offlineBalanceTv = null;
    target.offlineIntegralTv = null;
    target.couponNumTv = null;
    target.headerView = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBarLayout = null;
    target.tvTimeLimit = null;
    target.profileVipLy = null;
    target.profileOrderUnpaidLy = null;
    target.profileOrderOngoingLy = null;
    target.profileOrderCommentLy = null;
    target.profileOrderServiceLy = null;
    target.profileOrderAllLy = null;
    target.activityLayout = null;
    target.profileSignAction = null;
    target.coordinatorLayout = null;
    target.childOrderUnpaidLy = null;
    target.childOrderOngoingLy = null;
    target.childOrderCommentLy = null;
    target.childOrderServiceLy = null;
    target.childOrderAllLy = null;
    target.vipTagIv = null;
    target.LayoutTy = null;
    target.LayoutStore = null;
    target.titleList = null;
    target.btnNetwork = null;
    target.latoutNetwork = null;
    target.profileLogoIv = null;
    target.profileLogoIv1 = null;
    target.llCustomerPro = null;
    target.phone = null;
    target.activityBanner = null;

    // Each listener captures the fragment, so removing it breaks the reference from the view back
    // to the fragment; the local field is then nulled as well.
    profileNickerNameTvView.setOnClickListener(null);
    profileNickerNameTvView = null;
    profilePhoneInfoLyView.setOnClickListener(null);
    profilePhoneInfoLyView = null;
    profilePayCodeLyView.setOnClickListener(null);
    profilePayCodeLyView = null;
    profileVipLyView.setOnClickListener(null);
    profileVipLyView = null;
    profileOrderUnpaidLyView.setOnClickListener(null);
    profileOrderUnpaidLyView = null;
    profileOrderOngoingLyView.setOnClickListener(null);
    profileOrderOngoingLyView = null;
    profileOrderCommentLyView.setOnClickListener(null);
    profileOrderCommentLyView = null;
    profileOrderServiceLyView.setOnClickListener(null);
    profileOrderServiceLyView = null;
    profileOrderAllLyView.setOnClickListener(null);
    profileOrderAllLyView = null;
    activityLayoutView.setOnClickListener(null);
    activityLayoutView = null;
    profileSignActionView.setOnClickListener(null);
    profileSignActionView = null;
    layoutTyView.setOnClickListener(null);
    layoutTyView = null;
    layoutStoreView.setOnClickListener(null);
    layoutStoreView = null;
    btnNetworkView.setOnClickListener(null);
    btnNetworkView = null;
    profileLogoIvView.setOnClickListener(null);
    profileLogoIvView = null;
    couponLyView.setOnClickListener(null);
    couponLyView = null;
    layoutOfflineIntegralView.setOnClickListener(null);
    layoutOfflineIntegralView = null;
    tvCustomerTelView.setOnClickListener(null);
    tvCustomerTelView = null;
    tvCustomerLxkfView.setOnClickListener(null);
    tvCustomerLxkfView = null;
    // This is the last listener set in the constructor, so after it no reference from this binding
    // to the views or the fragment remains.
    tvCustomerCancelView.setOnClickListener(null);
    tvCustomerCancelView = null;
  }
}
