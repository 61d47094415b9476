/*
 * Connects views found under a root view to fields of an OrdersActivityV3New and sends clicks on
 * 23 of those views to its single onViewClicked(View) method. The constructor does all lookups at
 * once. It writes each found view into the target's field, and for clickable views it keeps a
 * private reference and attaches a debouncing listener. unbind() later reverses both steps: it
 * nulls the target's 41 view fields, then detaches and drops each kept listener view. The binding
 * is single-use, so a second unbind() fails instead of repeating the work.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

/**
 * Implements Butter Knife's Unbinder, so the owner can keep the returned object and call unbind()
 * when its views go away.
 */
public class OrdersActivityV3New_ViewBinding implements Unbinder {
  /**
   * Holds the object whose fields this binding fills; it is non-null from construction until
   * unbind(), and that null check is how a repeated unbind is detected.
   */
  private OrdersActivityV3New target;

  /**
   * Each view-prefixed field keeps one view that got a click listener, so unbind() can remove that
   * listener without looking the view up again; the numeric suffixes are used only as distinct
   * names.
   */
  private View view2131296641;

  private View view2131296655;

  private View view2131296661;

  private View view2131296659;

  private View view2131296915;

  private View view2131297304;

  private View view2131297294;

  private View view2131297308;

  private View view2131297810;

  private View view2131297852;

  private View view2131297695;

  private View view2131297707;

  private View view2131297801;

  private View view2131297338;

  private View view2131296967;

  private View view2131297683;

  private View view2131296596;

  private View view2131297799;

  private View view2131297869;

  private View view2131296950;

  private View view2131297922;

  private View view2131297309;

  private View view2131296951;

  /**
   * Convenience entry that binds against the target's whole window, so every id below is searched
   * from the decor view down.
   */
  public OrdersActivityV3New_ViewBinding(OrdersActivityV3New target) {
    // getDecorView() needs the target's window to exist, so this form only works once that window
    // is available.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so ids are resolved only inside source and its
   * descendants. If an id is absent or has the wrong type, the Butter Knife helpers throw and the
   * constructor stops. Fields assigned earlier in the sequence then stay set on the target.
   */
  public OrdersActivityV3New_ViewBinding(final OrdersActivityV3New target, View source) {
    // Stored first so that unbind() has a target to clear, and so the listeners created below can
    // reach the same object.
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing. The quoted text
    // only labels the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.mylike_back, "field 'mylikeBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the given label if it is
    // another type, so the field is never left holding a mismatched view.
    target.mylikeBack = Utils.castView(view, R.id.mylike_back, "field 'mylikeBack'", ImageView.class);
    // Kept in this binding as well as in the target, because unbind() nulls the target field
    // before it detaches listeners.
    view2131296641 = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself, so a
    // fast double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view itself, so onViewClicked must tell the sources
        // apart from the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    // The same five steps repeat for each clickable view: look up, cast, assign to the target,
    // keep locally, attach a listener. Only the id, the label and the cast type change, here
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onViewClicked'");
    target.linearLayout2 = Utils.castView(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qsps, "field 'btnQsps' and method 'onViewClicked'");
    target.btnQsps = Utils.castView(view, R.id.btn_qsps, "field 'btnQsps'", TextView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ddzq, "field 'btnDdzq' and method 'onViewClicked'");
    target.btnDdzq = Utils.castView(view, R.id.btn_ddzq, "field 'btnDdzq'", TextView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kdps, "field 'btnKdps' and method 'onViewClicked'");
    target.btnKdps = Utils.castView(view, R.id.btn_kdps, "field 'btnKdps'", TextView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are only looked up and typed, with no listener, so they get no private
    // field and unbind() only nulls them on the target.
    target.relayoutQsps = Utils.findRequiredViewAsType(source, R.id.relayout_qsps, "field 'relayoutQsps'", LinearLayout.class);
    target.relayoutDdzq = Utils.findRequiredViewAsType(source, R.id.relayout_ddzq, "field 'relayoutDdzq'", LinearLayout.class);
    target.relayoutKdps = Utils.findRequiredViewAsType(source, R.id.relayout_kdps, "field 'relayoutKdps'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView11, "field 'imageView11' and method 'onViewClicked'");
    target.imageView11 = Utils.castView(view, R.id.imageView11, "field 'imageView11'", ImageView.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_address, "field 'playAddress' and method 'onViewClicked'");
    target.playAddress = Utils.castView(view, R.id.play_address, "field 'playAddress'", TextView.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_sh, "field 'orderAddressSh' and method 'onViewClicked'");
    target.orderAddressSh = Utils.castView(view, R.id.order_address_sh, "field 'orderAddressSh'", ImageView.class);
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a ConstraintLayout, so the layout element with this id must be that class or a
    // subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.order_address_view, "field 'orderAddressView' and method 'onViewClicked'");
    target.orderAddressView = Utils.castView(view, R.id.order_address_view, "field 'orderAddressView'", ConstraintLayout.class);
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the scroll view below are also given click listeners that report to
    // onViewClicked, like the buttons and text views.
    view = Utils.findRequiredView(source, R.id.Rcy_list, "field 'RcyList' and method 'onViewClicked'");
    target.RcyList = Utils.castView(view, R.id.Rcy_list, "field 'RcyList'", RecyclerView.class);
    view2131297852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to NestedScrollView from the AndroidX core widget package, so the layout must use that
    // class and not the platform ScrollView.
    view = Utils.findRequiredView(source, R.id.order_scroll_view, "field 'orderScrollView' and method 'onViewClicked'");
    target.orderScrollView = Utils.castView(view, R.id.order_scroll_view, "field 'orderScrollView'", NestedScrollView.class);
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tips, "field 'orderTips' and method 'onViewClicked'");
    target.orderTips = Utils.castView(view, R.id.order_tips, "field 'orderTips'", TextView.class);
    view2131297707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView21, "field 'textView21' and method 'onViewClicked'");
    target.textView21 = Utils.castView(view, R.id.textView21, "field 'textView21'", TextView.class);
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView22, "field 'textView22' and method 'onViewClicked'");
    target.textView22 = Utils.castView(view, R.id.textView22, "field 'textView22'", TextView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_priceAll, "field 'orderPriceAll' and method 'onViewClicked'");
    target.orderPriceAll = Utils.castView(view, R.id.order_priceAll, "field 'orderPriceAll'", TextView.class);
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView10, "field 'imageView10' and method 'onViewClicked'");
    target.imageView10 = Utils.castView(view, R.id.imageView10, "field 'imageView10'", ImageView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every other click target here, the submit view goes through the shared onViewClicked
    // instead of a handler of its own.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131297799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mx, "field 'txtMx' and method 'onViewClicked'");
    target.txtMx = Utils.castView(view, R.id.txt_mx, "field 'txtMx'", LinearLayout.class);
    view2131297869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six amount text views are read-only bindings: each is fetched and typed in one
    // findRequiredViewAsType call, with no local copy and no listener.
    target.orderMoneyAll = Utils.findRequiredViewAsType(source, R.id.order_moneyAll, "field 'orderMoneyAll'", TextView.class);
    target.orderFeeAll = Utils.findRequiredViewAsType(source, R.id.order_feeAll, "field 'orderFeeAll'", TextView.class);
    target.orderOverDistanceFeeAll = Utils.findRequiredViewAsType(source, R.id.order_overDistanceFeeAll, "field 'orderOverDistanceFeeAll'", TextView.class);
    target.orderOverWeightFeeAll = Utils.findRequiredViewAsType(source, R.id.order_overWeightFeeAll, "field 'orderOverWeightFeeAll'", TextView.class);
    target.orderPackFeeAll = Utils.findRequiredViewAsType(source, R.id.order_packFeeAll, "field 'orderPackFeeAll'", TextView.class);
    target.orderDisCountMoneyAll = Utils.findRequiredViewAsType(source, R.id.order_disCountMoneyAll, "field 'orderDisCountMoneyAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popu_cancle, "field 'popuCancle' and method 'onViewClicked'");
    target.popuCancle = Utils.castView(view, R.id.popu_cancle, "field 'popuCancle'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These address and time views are likewise bound without listeners, so only the target field
    // refers to them.
    target.addressTip = Utils.findRequiredViewAsType(source, R.id.address_tip, "field 'addressTip'", LinearLayout.class);
    target.addressDistance = Utils.findRequiredViewAsType(source, R.id.address_distance, "field 'addressDistance'", TextView.class);
    target.addressPeopleName = Utils.findRequiredViewAsType(source, R.id.address_people_name, "field 'addressPeopleName'", TextView.class);
    target.addressPeoplePhone = Utils.findRequiredViewAsType(source, R.id.address_people_phone, "field 'addressPeoplePhone'", TextView.class);
    target.orderTimeData = Utils.findRequiredViewAsType(source, R.id.order_time_data, "field 'orderTimeData'", TextView.class);
    target.orderTimeDialog = Utils.findRequiredViewAsType(source, R.id.order_time_dialog, "field 'orderTimeDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_alone_take_phone, "field 'orderAloneTakePhone' and method 'onViewClicked'");
    target.orderAloneTakePhone = Utils.castView(view, R.id.order_alone_take_phone, "field 'orderAloneTakePhone'", TextView.class);
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderAddressSelect = Utils.findRequiredViewAsType(source, R.id.order_address_select, "field 'orderAddressSelect'", LinearLayout.class);
    target.orderAloneTake = Utils.findRequiredViewAsType(source, R.id.order_alone_take, "field 'orderAloneTake'", LinearLayout.class);
    target.tvaddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'tvaddressTip'", TextView.class);
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The field name keeps underscores and the cast type is RelativeLayout; the label string must
    // match the field name for the error text to identify it.
    view = Utils.findRequiredView(source, R.id.layout_distance_tips, "field 'layout_distance_tips' and method 'onViewClicked'");
    target.layout_distance_tips = Utils.castView(view, R.id.layout_distance_tips, "field 'layout_distance_tips'", RelativeLayout.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.order_distance_tips = Utils.findRequiredViewAsType(source, R.id.order_distance_tips, "field 'order_distance_tips'", TextView.class);
    // Only a click listener is bound for this id and the next one. No target field is set, so
    // these views are reachable afterwards only through the local references.
    view = Utils.findRequiredView(source, R.id.layout_bg, "method 'onViewClicked'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding in the sequence; once it returns, every target field that unbind() clears has
    // been assigned.
    view = Utils.findRequiredView(source, R.id.layCardLogo, "method 'onViewClicked'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the target and its views, in three steps: mark the binding used, clear the target's
   * fields, then detach the listeners.
   */
  @Override
  public void unbind() {
    // Read into a local first, because the instance field is nulled on the next lines while the
    // local is still needed to clear the target's fields.
    OrdersActivityV3New target = this.target;
    // A second call finds target null and throws, so callers must call unbind() at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer refers to the target even while
    // the rest of this method is still running.
    this.target = null;

    // The target's view fields are set to null so the target no longer refers to views from this
    // layout; this list names every field the constructor assigned.
    target.mylikeBack = null;
    target.linearLayout2 = null;
    target.btnQsps = null;
    target.btnDdzq = null;
    target.btnKdps = null;
    target.relayoutQsps = null;
    target.relayoutDdzq = null;
    target.relayoutKdps = null;
    target.imageView11 = null;
    target.playAddress = null;
    target.orderAddressSh = null;
    target.orderAddressView = null;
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
    target.layout_distance_tips = null;
    // The two listener-only views have no target field, which is why they appear only in the
    // listener section below.
    target.order_distance_tips = null;

    // Setting each listener to null removes the anonymous listener, which refers to the target,
    // from the view. The local reference is then dropped.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131297799.setOnClickListener(null);
    view2131297799 = null;
    view2131297869.setOnClickListener(null);
    view2131297869 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    // The layout_bg and layCardLogo views are released here too, because these kept references are
    // the only place this binding holds them.
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    // After this line no listener from this binding remains on any view, and every field that held
    // a view is null.
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
