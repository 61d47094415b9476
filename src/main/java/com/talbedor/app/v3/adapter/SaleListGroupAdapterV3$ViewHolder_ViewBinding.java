/*
 * Butter Knife binder for the group-list ViewHolder: the constructor looks up three required child
 * views by id and assigns them to the holder's fields, and unbind sets those fields back to null.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class SaleListGroupAdapterV3$ViewHolder_ViewBinding implements Unbinder {
  private SaleListGroupAdapterV3.ViewHolder target;

  public SaleListGroupAdapterV3$ViewHolder_ViewBinding(SaleListGroupAdapterV3.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvTitle'", TextView.class);
    target.iv_yuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'iv_yuan'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaleListGroupAdapterV3.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_yuan = null;
    target.layout = null;
  }
}
