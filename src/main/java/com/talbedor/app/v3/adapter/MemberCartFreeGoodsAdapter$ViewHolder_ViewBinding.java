/*
 * Wires the seven view fields of MemberCartFreeGoodsAdapter.ViewHolder to views found by id under
 * a root view, and later releases them. The constructor does every lookup at once and keeps the
 * holder as its target. unbind clears that target and nulls each field, and can succeed only once
 * per instance.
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

public class MemberCartFreeGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private MemberCartFreeGoodsAdapter.ViewHolder target;

  @UiThread
  public MemberCartFreeGoodsAdapter$ViewHolder_ViewBinding(
      MemberCartFreeGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another class, so a layout mismatch fails at bind time rather than at
    // first use.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'ivPic'", ImageView.class);
    target.ivProductSate = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivProductSate'", ImageView.class);
    target.ivReceiveState = Utils.findRequiredViewAsType(source, R.id.iv_receive_state, "field 'ivReceiveState'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'tvName'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvActivityPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.linear_layout_click, "field 'layoutClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCartFreeGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.ivPic = null;
    target.ivProductSate = null;
    target.ivReceiveState = null;
    target.tvName = null;
    target.tvActivityPrice = null;
    target.tvPrice = null;
    target.layoutClick = null;
  }
}
