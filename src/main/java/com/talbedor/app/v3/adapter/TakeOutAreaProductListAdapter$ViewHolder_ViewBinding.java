/*
 * Looks up the picture, name, price and clickable container views of a
 * TakeOutAreaProductListAdapter row and assigns them into the holder. unbind() sets the holder
 * reference and each field back to null, and a second unbind() throws.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.talbedor.app.v3.adapter.TakeOutAreaProductListAdapter.ViewHolder;

public class TakeOutAreaProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public TakeOutAreaProductListAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    target.ivTakeoutProductPic = Utils.findRequiredViewAsType(source, R.id.iv_takeout_product_pic, "field 'ivTakeoutProductPic'", ImageView.class);
    target.tvTakeoutProductName = Utils.findRequiredViewAsType(source, R.id.tv_takeout_product_name, "field 'tvTakeoutProductName'", TextView.class);
    target.tvTakeoutProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_takeout_product_price, "field 'tvTakeoutProductPrice'", TextView.class);
    // The container field rlItem is found by the id tl_takeout_shop_item; a missing id makes
    // findRequiredViewAsType throw with this field named in the message.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.tl_takeout_shop_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTakeoutProductPic = null;
    target.tvTakeoutProductName = null;
    target.tvTakeoutProductPrice = null;
    target.rlItem = null;
  }
}
