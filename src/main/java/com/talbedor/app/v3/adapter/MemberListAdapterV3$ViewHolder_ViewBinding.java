/*
 * Connects a MemberListAdapterV3.ViewHolder to the views of its row. The constructor looks up each
 * view by id in the row's root and stores it in the matching holder field, and unbind later sets
 * those fields to null. Unbind works once per binding: a second call finds the target already
 * cleared and throws.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class MemberListAdapterV3$ViewHolder_ViewBinding implements Unbinder {
  private MemberListAdapterV3.ViewHolder target;

  @UiThread
  public MemberListAdapterV3$ViewHolder_ViewBinding(MemberListAdapterV3.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted field name
    // is what the error message reports.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'ivPic'", ImageView.class);
    target.AddCart = Utils.findRequiredViewAsType(source, R.id.addCart, "field 'AddCart'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'tvName'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvActivityPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.linear_layout_click, "field 'layoutClick'", LinearLayout.class);
    target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    MemberListAdapterV3.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, which is what makes a repeated unbind
    // throw.
    this.target = null;

    target.ivPic = null;
    target.AddCart = null;
    target.tvName = null;
    target.tvActivityPrice = null;
    target.tvPrice = null;
    target.goodsType = null;
    target.layoutClick = null;
    target.tvgoodsNum = null;
  }
}
