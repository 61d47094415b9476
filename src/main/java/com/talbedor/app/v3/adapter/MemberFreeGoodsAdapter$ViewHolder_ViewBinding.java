/*
 * Wires the seven view fields of MemberFreeGoodsAdapter.ViewHolder, including the receive label,
 * to views found by id under a root view. The constructor does every lookup at once and keeps the
 * holder as its target. unbind clears that target and nulls each field, and can succeed only once
 * per instance.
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

import com.talbedor.app.R;

public class MemberFreeGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; null after unbind marks the bindings as cleared.
   */
  private MemberFreeGoodsAdapter.ViewHolder target;

  @UiThread
  public MemberFreeGoodsAdapter$ViewHolder_ViewBinding(MemberFreeGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.item_product, "field 'ivPic'", ImageView.class);
    target.ivProductSate = Utils.findRequiredViewAsType(source, R.id.iv_product_sate, "field 'ivProductSate'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.item_activity_price, "field 'tvActivityPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'tvPrice'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.linear_layout_click, "field 'layoutClick'", RelativeLayout.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFreeGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws.
    this.target = null;

    target.ivPic = null;
    target.ivProductSate = null;
    target.tvName = null;
    target.tvActivityPrice = null;
    target.tvPrice = null;
    target.layoutClick = null;
    target.tvReceive = null;
  }
}
