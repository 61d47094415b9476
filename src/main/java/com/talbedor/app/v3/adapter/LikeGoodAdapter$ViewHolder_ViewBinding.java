/*
 * ButterKnife binding for LikeGoodAdapter.ViewHolder, reached through ButterKnife.bind in that
 * holder's constructor. The constructor finds each bound view in the row by id and stores it in
 * the holder's field, and unbind later sets those same fields to null. The ids and field names
 * here must match the @BindView annotations on the holder.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class LikeGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private LikeGoodAdapter.ViewHolder target;

  public LikeGoodAdapter$ViewHolder_ViewBinding(LikeGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class; the quoted field name is used only in that error message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'ivPic'", ImageView.class);
    target.AddCart = Utils.findRequiredViewAsType(source, R.id.addCart, "field 'AddCart'", ImageView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.memeberImg, "field 'ivActivity'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'tvName'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvActivityPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.goods_type = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goods_type'", TextView.class);
    target.itemProductCorner = Utils.findRequiredViewAsType(source, R.id.item_product_corner, "field 'itemProductCorner'", ImageView.class);
    target.rlvLabel = Utils.findRequiredViewAsType(source, R.id.rlv_goods_label, "field 'rlvLabel'", RecyclerView.class);
    target.goodsSlogan = Utils.findRequiredViewAsType(source, R.id.item_slogan, "field 'goodsSlogan'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.linear_layout_click, "field 'layoutClick'", RelativeLayout.class);
    target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeGoodAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.AddCart = null;
    target.ivActivity = null;
    target.tvName = null;
    target.tvActivityPrice = null;
    target.tvPrice = null;
    target.goods_type = null;
    target.itemProductCorner = null;
    target.rlvLabel = null;
    target.goodsSlogan = null;
    target.layoutClick = null;
    target.tvgoodsNum = null;
  }
}
