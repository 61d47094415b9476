/*
 * Fills the view fields of ShowGoodAdapter.ViewHolder from an item view and clears them again. The
 * constructor looks up each field by resource id through ButterKnife's Utils, checking both that
 * the view exists and that it has the expected class. A missing or mistyped view fails at once,
 * with the quoted field name in the error. unbind() nulls the same fields and can run only once,
 * because a second call finds the target already cleared and throws.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class ShowGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the holder. Setting it to null marks this binding as cleared.
   */
  private ShowGoodAdapter.ViewHolder target;

  public ShowGoodAdapter$ViewHolder_ViewBinding(ShowGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup passes a description naming the holder field, so a wrong id or view class in
    // the item layout reports which field failed.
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
    // The lookup is typed, so the layout's tvgoodsNum view must really be a SuperTextView from the
    // coorchice library and not a plain TextView.
    target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", SuperTextView.class);
    target.layoutNum = Utils.findRequiredViewAsType(source, R.id.layout_num, "field 'layoutNum'", LinearLayout.class);
    target.countAdd = Utils.findRequiredViewAsType(source, R.id.countAdd, "field 'countAdd'", ImageView.class);
    target.countReduction = Utils.findRequiredViewAsType(source, R.id.countReduction, "field 'countReduction'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    ShowGoodAdapter.ViewHolder target = this.target;
    // The check comes before the target is cleared, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps its views reachable once the
    // binding is released.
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
    target.layoutNum = null;
    target.countAdd = null;
    target.countReduction = null;
    target.editText = null;
  }
}
