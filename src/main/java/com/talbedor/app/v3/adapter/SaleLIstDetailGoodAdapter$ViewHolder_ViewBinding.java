/*
 * Wires the twelve view fields of SaleLIstDetailGoodAdapter.ViewHolder to views in a row layout,
 * and clears them again. The constructor looks up each view by resource id in the given source
 * view and casts it to the field's type. unbind sets every field back to null, and may run only
 * once per binding.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class SaleLIstDetailGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleLIstDetailGoodAdapter.ViewHolder target;

  public SaleLIstDetailGoodAdapter$ViewHolder_ViewBinding(SaleLIstDetailGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes it throw. The
    // quoted field name is what appears in that error.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'ivPic'", ImageView.class);
    target.AddCart = Utils.findRequiredViewAsType(source, R.id.addCart, "field 'AddCart'", ImageView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.memeberImg, "field 'ivActivity'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'tvName'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvActivityPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.goods_type = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goods_type'", TextView.class);
    target.itemProductNum = Utils.findRequiredViewAsType(source, R.id.item_product_num, "field 'itemProductNum'", TextView.class);
    target.rlvLabel = Utils.findRequiredViewAsType(source, R.id.rlv_goods_label, "field 'rlvLabel'", RecyclerView.class);
    target.goodsSlogan = Utils.findRequiredViewAsType(source, R.id.item_slogan, "field 'goodsSlogan'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.linear_layout_click, "field 'layoutClick'", RelativeLayout.class);
    target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    SaleLIstDetailGoodAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, which is how repeated calls are
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views so they are not kept alive
    // through it.
    target.ivPic = null;
    target.AddCart = null;
    target.ivActivity = null;
    target.tvName = null;
    target.tvActivityPrice = null;
    target.tvPrice = null;
    target.goods_type = null;
    target.itemProductNum = null;
    target.rlvLabel = null;
    target.goodsSlogan = null;
    target.layoutClick = null;
    target.tvgoodsNum = null;
  }
}
