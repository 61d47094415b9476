/*
 * Binds four views of an OrderPsActivity by id under a root view into its fields, without click
 * listeners; unbind clears them and the activity reference, and throws if called again.
 */
package com.talbedor.app.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talbedor.app.R;

public class OrderPsActivity_ViewBinding implements Unbinder {
  private OrderPsActivity target;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  public OrderPsActivity_ViewBinding(OrderPsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPsActivity_ViewBinding(final OrderPsActivity target, View source) {
    this.target = target;

    View view;
    target.editPs = Utils.findRequiredViewAsType(source, R.id.editPs, "field 'editPs'", EditText.class);
    // The field limitTv is filled from id zfTv; renaming either side must keep this pairing.
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.zfTv, "field 'limitTv'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPs = null;
    target.limitTv = null;
    target.ivBack = null;
    target.tvSave = null;
  }
}
