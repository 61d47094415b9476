/*
 * Connects ShopActivityItemView's three text fields to their child views by id and clears them
 * again on unbind. The constructor taking only the target searches the target itself, so it must
 * run after the target's layout has been inflated.
 */
package com.talbedor.app.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class ShopActivityItemView_ViewBinding implements Unbinder {
  private ShopActivityItemView target;

  @UiThread
  public ShopActivityItemView_ViewBinding(ShopActivityItemView target) {
    this(target, target);
  }

  @UiThread
  public ShopActivityItemView_ViewBinding(ShopActivityItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView, and
    // names the field in the message.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_activity_type_textview, "field 'mTypeTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_activity_name_textview, "field 'mNameTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.px_shop_activity_price_textview, "field 'mPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivityItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTextView = null;
    target.mNameTextView = null;
    target.mPriceTextView = null;
  }
}
