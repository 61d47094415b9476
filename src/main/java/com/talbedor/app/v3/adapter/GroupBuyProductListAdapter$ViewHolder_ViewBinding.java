/*
 * Looks up the eight views of one GroupBuyProductListAdapter.ViewHolder by resource id, casts them
 * into the holder's fields, and clears them again on unbind. The holder's constructor creates one
 * of these per holder through ButterKnife.bind.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class GroupBuyProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. Its nulling is what a repeated unbind
   * detects.
   */
  private GroupBuyProductListAdapter.ViewHolder target;

  public GroupBuyProductListAdapter$ViewHolder_ViewBinding(
      GroupBuyProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at lookup, naming the quoted field in the
    // message. The row container's id is tl_item although the field is rlItem.
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.tl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvGotoGroupBuy = Utils.findRequiredViewAsType(source, R.id.tv_goto_group_buy, "field 'tvGotoGroupBuy'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvProductNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_normal_price, "field 'tvProductNormalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupBuyProductListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of ignoring the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductPic = null;
    target.tvGoodsType = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.rlItem = null;
    target.tvGotoGroupBuy = null;
    target.tvPeopleNum = null;
    target.tvProductNormalPrice = null;
  }
}
