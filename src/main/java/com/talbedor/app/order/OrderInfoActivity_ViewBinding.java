/*
 * Connects an OrderInfoActivity to its views. The constructor finds each view by id under a root
 * view, casts it and stores it in the activity's field, and gives five of them a click listener
 * that forwards to the activity's onViewClicked. unbind reverses this once: it clears the activity
 * fields, detaches those listeners and drops the activity reference, and a second call throws. The
 * view_ fields exist so unbind can still reach the clickable views after the activity's fields are
 * nulled.
 */
package com.talbedor.app.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.talbedor.app.R;
import pl.droidsonroids.gif.GifImageView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderInfoActivity target;

  /**
   * Kept apart from the activity fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View view_ivRefresh;
  private View view_infoBack;
  private View view_px_orderinfo_ridercall_imageview;
  private View view_tvRedPack;
  private View view_infoMidLine;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set, or the lookups below fail.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from source, or bound to a view of another class, makes findRequiredView or
   * castView throw IllegalStateException here. A layout change therefore shows up at bind time
   * rather than as a later null field. The quoted strings only name the field in that message.
   */
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.infoTitle, "field 'infoTitle'", TextView.class);
    // Clickable views are first found untyped so the same View can be cast into the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.infoBack, "field 'mBackButton' and method 'onViewClicked'");
    target.mBackButton = Utils.castView(view, R.id.infoBack, "field 'mBackButton'", ImageView.class);
    view_infoBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, which gets the clicked View and has to tell
        // them apart, for example by id. The anonymous class holds target, so the listener must be
        // removed in unbind.
        target.onViewClicked(p0);
      }
    });
    target.layPs = Utils.findRequiredViewAsType(source, R.id.layPs, "field 'layPs'", LinearLayout.class);
    target.txtPs = Utils.findRequiredViewAsType(source, R.id.txtPs, "field 'txtPs'", TextView.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.layTitle, "field 'mLayTitle'", LinearLayout.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.tvTipTomorrow = Utils.findRequiredViewAsType(source, R.id.tvTipTomorrow, "field 'tvTipTomorrow'", TextView.class);
    target.laybackbg = Utils.findRequiredViewAsType(source, R.id.laybackbg, "field 'laybackbg'", LinearLayout.class);
    target.laymask = Utils.findRequiredViewAsType(source, R.id.laymask, "field 'laymask'", LinearLayout.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.stateDesc = Utils.findRequiredViewAsType(source, R.id.state_desc, "field 'stateDesc'", TextView.class);
    target.tvaftertime = Utils.findRequiredViewAsType(source, R.id.tvaftertime, "field 'tvaftertime'", TextView.class);
    target.mExceptTimeTextView = Utils.findRequiredViewAsType(source, R.id.px_orderinfo_info_exceptTime_textview, "field 'mExceptTimeTextView'", TextView.class);
    target.mButtonsLayout = Utils.findRequiredViewAsType(source, R.id.px_orderinfo_buttons_layout, "field 'mButtonsLayout'", LinearLayout.class);
    target.mAddressNameTextView = Utils.findRequiredViewAsType(source, R.id.px_orderinfo_info_addressname_textview, "field 'mAddressNameTextView'", TextView.class);
    target.mAddressAddressTextView = Utils.findRequiredViewAsType(source, R.id.px_orderinfo_info_addressaddress_textview, "field 'mAddressAddressTextView'", TextView.class);
    // The view at orderinfo_shop_view must be a PXShopView or a subclass, or the typed lookup
    // throws.
    target.mShopView = Utils.findRequiredViewAsType(source, R.id.orderinfo_shop_view, "field 'mShopView'", PXShopView.class);
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", ScrollView.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.px_orderinfo_mapview, "field 'mMapview'", MapView.class);
    target.mRiderLayout = Utils.findRequiredViewAsType(source, R.id.px_orderinfo_rider_layout, "field 'mRiderLayout'", LinearLayout.class);
    target.mRiderNameTextView = Utils.findRequiredViewAsType(source, R.id.px_orderinfo_ridername_textview, "field 'mRiderNameTextView'", TextView.class);
    target.gifview = Utils.findRequiredViewAsType(source, R.id.gifview, "field 'gifview'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRedPack, "field 'tvRedPack' and method 'onViewClicked'");
    target.tvRedPack = Utils.castView(view, R.id.tvRedPack, "field 'tvRedPack'", ImageView.class);
    view_tvRedPack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderNoTextView = Utils.findRequiredViewAsType(source, R.id.px_orderinfo_info_orderno_textview, "field 'mOrderNoTextView'", TextView.class);
    target.mOrderTimeTextView = Utils.findRequiredViewAsType(source, R.id.px_orderinfo_info_ordertime_textview, "field 'mOrderTimeTextView'", TextView.class);
    target.mOrderPayTypeTextView = Utils.findRequiredViewAsType(source, R.id.px_orderinfo_info_orderpaytype_textview, "field 'mOrderPayTypeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.infoMidLine, "field 'infoMidLine' and method 'onViewClicked'");
    target.infoMidLine = Utils.castView(view, R.id.infoMidLine, "field 'infoMidLine'", ImageView.class);
    view_infoMidLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.px_orderinfo_ridercall_imageview, "field 'mRiderCallView' and method 'onViewClicked'");
    // Cast to TextView, unlike the other four clickable views, which are ImageViews; changing the
    // layout's view class here needs this cast changed too.
    target.mRiderCallView = Utils.castView(view, R.id.px_orderinfo_ridercall_imageview, "field 'mRiderCallView'", TextView.class);
    view_px_orderinfo_ridercall_imageview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    view_ivRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layExcept = Utils.findRequiredViewAsType(source, R.id.layExcept, "field 'layExcept'", LinearLayout.class);
    target.tvMinInfo = Utils.findRequiredViewAsType(source, R.id.tvMinInfo, "field 'tvMinInfo'", TextView.class);
  }

  /**
   * Call at most once; afterwards every bound field of the activity is null, so code that still
   * touches them would hit NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the local still reaches the
    // activity's fields.
    OrderInfoActivity target = this.target;
    // A repeated call lands here and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTitle = null;
    target.mBackButton = null;
    target.layPs = null;
    target.txtPs = null;
    target.mLayTitle = null;
    target.layTop = null;
    target.tvTipTomorrow = null;
    target.laybackbg = null;
    target.laymask = null;
    target.stateTv = null;
    target.stateDesc = null;
    target.tvaftertime = null;
    target.mExceptTimeTextView = null;
    target.mButtonsLayout = null;
    target.mAddressNameTextView = null;
    target.mAddressAddressTextView = null;
    target.mShopView = null;
    target.myscroll = null;
    target.mMapview = null;
    target.mRiderLayout = null;
    target.mRiderNameTextView = null;
    target.gifview = null;
    target.tvRedPack = null;
    target.mOrderNoTextView = null;
    target.mOrderTimeTextView = null;
    target.mOrderPayTypeTextView = null;
    target.infoMidLine = null;
    target.mRiderCallView = null;
    target.ivRefresh = null;
    target.layExcept = null;
    target.tvMinInfo = null;
    // Removing each listener drops its captured reference to the activity; the views are reached
    // through the view_ fields because the activity's fields were nulled above.
    view_ivRefresh.setOnClickListener(null);
    view_ivRefresh = null;
    view_infoBack.setOnClickListener(null);
    view_infoBack = null;
    view_px_orderinfo_ridercall_imageview.setOnClickListener(null);
    view_px_orderinfo_ridercall_imageview = null;
    view_tvRedPack.setOnClickListener(null);
    view_tvRedPack = null;
    view_infoMidLine.setOnClickListener(null);
    view_infoMidLine = null;
  }
}
