/*
 * Looks up the eight views of a TakeOutAreaListAdapter shop row (logo, name, delivery text,
 * clickable container, discount and product lists, business status and remark) and assigns them
 * into the holder's fields; unbind() sets the holder reference and each field back to null.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.talbedor.app.v3.adapter.TakeOutAreaListAdapter.ViewHolder;

public class TakeOutAreaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public TakeOutAreaListAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the view with that id is missing from the source view,
    // findRequiredViewAsType throws, naming the field in its message.
    target.ivTakeoutShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_takeout_shop_logo, "field 'ivTakeoutShopLogo'", ImageView.class);
    target.tvTakeoutShopName = Utils.findRequiredViewAsType(source, R.id.tv_takeout_shop_name, "field 'tvTakeoutShopName'", TextView.class);
    target.tvTakeoutShopPS = Utils.findRequiredViewAsType(source, R.id.tv_takeout_shop_ps, "field 'tvTakeoutShopPS'", TextView.class);
    // The row container found by rl_item is the view that receives the shop click listener in the
    // adapter.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.rlvDiscounts = Utils.findRequiredViewAsType(source, R.id.rlv_takeout_discounts, "field 'rlvDiscounts'", RecyclerView.class);
    target.rlvProductSpecs = Utils.findRequiredViewAsType(source, R.id.rlv_takeout_productSpecs, "field 'rlvProductSpecs'", RecyclerView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    // Binding is single-use; once target is cleared, another unbind() throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTakeoutShopLogo = null;
    target.tvTakeoutShopName = null;
    target.tvTakeoutShopPS = null;
    target.rlItem = null;
    target.rlvDiscounts = null;
    target.rlvProductSpecs = null;
    target.tvBusinessTime = null;
    target.tvRemark = null;
  }
}
