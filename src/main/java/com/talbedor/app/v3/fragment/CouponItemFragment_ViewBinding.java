/*
 * Butter Knife binding for CouponItemFragment. The constructor looks up each view by id in the
 * inflated source, casts it and stores it in the fragment's fields. It also wires three click
 * listeners that all forward to the fragment's onViewClicked. The views that received listeners
 * are kept here so unbind can detach them. unbind may run at most once; it nulls the fragment's
 * fields and the listeners and drops its own references.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class CouponItemFragment_ViewBinding implements Unbinder {
  private CouponItemFragment target;

  private View notUseCouponTvView;

  private View recyclerViewView;

  private View btnDhView;

  public CouponItemFragment_ViewBinding(final CouponItemFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.not_use_coupon_tv, "field 'notUseCouponTv' and method 'onViewClicked'");
    target.notUseCouponTv = Utils.castView(view, R.id.not_use_coupon_tv, "field 'notUseCouponTv'", SuperTextView.class);
    notUseCouponTvView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.list, "field 'recyclerView'", RecyclerView.class);
    recyclerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    target.exchageTv = Utils.findRequiredViewAsType(source, R.id.exchageTv, "field 'exchageTv'", RelativeLayout.class);
    target.rdExchange = Utils.findRequiredViewAsType(source, R.id.rd_exchange, "field 'rdExchange'", EditText.class);
    // This button is bound only for its click and gets no field in the fragment, so btnDhView is
    // the only reference this binding holds to it.
    view = Utils.findRequiredView(source, R.id.tv_btn_dh, "method 'onViewClicked'");
    btnDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponItemFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notUseCouponTv = null;
    target.recyclerView = null;
    target.empty_layout = null;
    target.exchageTv = null;
    target.rdExchange = null;

    notUseCouponTvView.setOnClickListener(null);
    notUseCouponTvView = null;
    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
    btnDhView.setOnClickListener(null);
    btnDhView = null;
  }
}
