/*
 * Connects CouponHelpActivityV3's four view fields and two click handlers to the views in a source
 * hierarchy. Both clicks are routed to onViewClicked, and unbind clears the fields and listeners.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class CouponHelpActivityV3_ViewBinding implements Unbinder {
  private CouponHelpActivityV3 target;

  private View ivBackView;
  private View btnMyHelprecordView;

  public CouponHelpActivityV3_ViewBinding(CouponHelpActivityV3 target) {
    // Uses the window's decor view as the source, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CouponHelpActivityV3_ViewBinding(final CouponHelpActivityV3 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, so the
    // layout must contain all four ids.
    target.ivAD = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAD'", ImageView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_ing, "field 'rlvList'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops taps that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_helprecord, "method 'onViewClicked'");
    btnMyHelprecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponHelpActivityV3 target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAD = null;
    target.rlvList = null;
    target.titleTv = null;
    target.tvRule = null;

    // Removes the listeners so the views no longer hold the click handlers that call back into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnMyHelprecordView.setOnClickListener(null);
    btnMyHelprecordView = null;
  }
}
