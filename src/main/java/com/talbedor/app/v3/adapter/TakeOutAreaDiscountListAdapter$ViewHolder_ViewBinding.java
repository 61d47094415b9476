/*
 * Binds and releases the single label TextView of a TakeOutAreaDiscountListAdapter row: the
 * constructor assigns it into the holder's field, and unbind() sets that field back to null.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.talbedor.app.v3.adapter.TakeOutAreaDiscountListAdapter.ViewHolder;

public class TakeOutAreaDiscountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public TakeOutAreaDiscountListAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    target.tvTakeoutShopLabel = Utils.findRequiredViewAsType(source, R.id.tv_takeout_shop_label, "field 'tvTakeoutShopLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    // A second unbind() call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakeoutShopLabel = null;
  }
}
