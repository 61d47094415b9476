/*
 * Fills the five view fields of a FruitMonthHomeProductListAdapter row holder from the inflated
 * row, and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws if the id is missing or the view is of another class; the row container rlItem is found
 * under the id tl_takeout_shop_item and the checkbox under checkSelect.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class FruitMonthHomeProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FruitMonthHomeProductListAdapter.ViewHolder target;

  public FruitMonthHomeProductListAdapter$ViewHolder_ViewBinding(
      FruitMonthHomeProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivTakeoutProductPic = Utils.findRequiredViewAsType(source, R.id.iv_takeout_product_pic, "field 'ivTakeoutProductPic'", ImageView.class);
    target.tvTakeoutProductName = Utils.findRequiredViewAsType(source, R.id.tv_takeout_product_name, "field 'tvTakeoutProductName'", TextView.class);
    target.tvTakeoutProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_takeout_product_price, "field 'tvTakeoutProductPrice'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.tl_takeout_shop_item, "field 'rlItem'", RelativeLayout.class);
    target.checkSelect = Utils.findRequiredViewAsType(source, R.id.checkSelect, "field 'checkSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FruitMonthHomeProductListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already set target to null; after unbind all of
    // the holder's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTakeoutProductPic = null;
    target.tvTakeoutProductName = null;
    target.tvTakeoutProductPrice = null;
    target.rlItem = null;
    target.checkSelect = null;
  }
}
