/*
 * Connects a ThemeGoodHAdapter.ViewHolder to the views of one inflated row and later releases
 * them. The constructor finds each field's view by id under source, casts it to the field's type,
 * and throws when a view is absent or has the wrong type. unbind nulls the same fields. A binding
 * can be unbound only once, because a second call finds target already cleared and throws.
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

public class ThemeGoodHAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private ThemeGoodHAdapter.ViewHolder target;

  public ThemeGoodHAdapter$ViewHolder_ViewBinding(ThemeGoodHAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error thrown when the id is missing under source or
    // the view has another type.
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
  public void unbind() {
    ThemeGoodHAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so this binding no longer references the
    // holder once unbind returns.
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
