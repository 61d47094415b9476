/*
 * Binds the single label TextView of a CartExchangeGroupAdapterV3 holder by resource id, and
 * clears it in unbind. unbind throws if called a second time.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class CartExchangeGroupAdapterV3$ViewHolder_ViewBinding implements Unbinder {
  private CartExchangeGroupAdapterV3.ViewHolder target;

  @UiThread
  public CartExchangeGroupAdapterV3$ViewHolder_ViewBinding(
      CartExchangeGroupAdapterV3.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.gridText, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartExchangeGroupAdapterV3.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
