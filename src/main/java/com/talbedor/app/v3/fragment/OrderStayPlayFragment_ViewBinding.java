/*
 * Connects OrderStayPlayFragment's list field to the RecyclerView with id order_stay_pay_list and
 * later clears it. The constructor looks the view up in the given root, and unbind nulls the field
 * once, throwing if called again.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class OrderStayPlayFragment_ViewBinding implements Unbinder {
  private OrderStayPlayFragment target;

  public OrderStayPlayFragment_ViewBinding(OrderStayPlayFragment target, View source) {
    this.target = target;

    // Throws with the quoted field description if the root has no such id or the view is not a
    // RecyclerView.
    target.orderStayPayList = Utils.findRequiredViewAsType(source, R.id.order_stay_pay_list, "field 'orderStayPayList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderStayPlayFragment target = this.target;
    // target is nulled before the field, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStayPayList = null;
  }
}
