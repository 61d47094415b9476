/*
 * Fills the three view fields of a FruitMonthHomeRefuelingListAdapter row holder from the inflated
 * row and clears them on unbind, with Utils.findRequiredViewAsType throwing on a missing id or a
 * wrong view class; rlItem comes from the id tl_item.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class FruitMonthHomeRefuelingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FruitMonthHomeRefuelingListAdapter.ViewHolder target;

  public FruitMonthHomeRefuelingListAdapter$ViewHolder_ViewBinding(
      FruitMonthHomeRefuelingListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.tl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FruitMonthHomeRefuelingListAdapter.ViewHolder target = this.target;
    // Unbind is one-shot; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_num = null;
    target.rlItem = null;
  }
}
