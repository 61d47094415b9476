/*
 * Wires the seven view fields of MemberCenterGoodsAdapter.ViewHolder, including the SuperTextView
 * cart badge, to views found by id under a root view. The constructor does every lookup at once
 * and keeps the holder as its target. unbind clears that target and nulls each field, and can
 * succeed only once per instance.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class MemberCenterGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; null after unbind, which marks the bindings as cleared.
   */
  private MemberCenterGoodsAdapter.ViewHolder target;

  @UiThread
  public MemberCenterGoodsAdapter$ViewHolder_ViewBinding(MemberCenterGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another class.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.item_product, "field 'ivPic'", ImageView.class);
    target.AddCart = Utils.findRequiredViewAsType(source, R.id.AddCart, "field 'AddCart'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.item_activity_price, "field 'tvActivityPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'tvPrice'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.linear_layout_click, "field 'layoutClick'", RelativeLayout.class);
    target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of nulling fields twice.
    this.target = null;

    target.ivPic = null;
    target.AddCart = null;
    target.tvName = null;
    target.tvActivityPrice = null;
    target.tvPrice = null;
    target.layoutClick = null;
    target.tvgoodsNum = null;
  }
}
