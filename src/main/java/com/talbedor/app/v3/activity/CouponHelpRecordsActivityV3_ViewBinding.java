/*
 * Connects CouponHelpRecordsActivityV3 to its layout: the constructor fills rlvList and sends
 * clicks on ivBack to onViewClicked, and unbind undoes both. The one-argument form looks views up
 * in the window's decor view, so the content view must already be set.
 */
package com.talbedor.app.v3.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class CouponHelpRecordsActivityV3_ViewBinding implements Unbinder {
  private CouponHelpRecordsActivityV3 target;

  /**
   * Kept so unbind can detach the listener from the back button, which has no field on the
   * activity.
   */
  private View view7f080309;

  @UiThread
  public CouponHelpRecordsActivityV3_ViewBinding(CouponHelpRecordsActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponHelpRecordsActivityV3_ViewBinding(final CouponHelpRecordsActivityV3 target,
      View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout or the view is not a RecyclerView.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.tlv_list, "field 'rlvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f080309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponHelpRecordsActivityV3 target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;

    view7f080309.setOnClickListener(null);
    view7f080309 = null;
  }
}
