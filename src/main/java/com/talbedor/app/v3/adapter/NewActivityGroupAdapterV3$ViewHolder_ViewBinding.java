/*
 * Connects the three view fields of NewActivityGroupAdapterV3.ViewHolder to their views in one
 * inflated row and clears them again on unbind.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class NewActivityGroupAdapterV3$ViewHolder_ViewBinding implements Unbinder {
  private NewActivityGroupAdapterV3.ViewHolder target;

  @UiThread
  public NewActivityGroupAdapterV3$ViewHolder_ViewBinding(NewActivityGroupAdapterV3.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; note that tvTitle is
    // bound to R.id.tv_label.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvTitle'", TextView.class);
    target.iv_yuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'iv_yuan'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewActivityGroupAdapterV3.ViewHolder target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_yuan = null;
    target.layout = null;
  }
}
