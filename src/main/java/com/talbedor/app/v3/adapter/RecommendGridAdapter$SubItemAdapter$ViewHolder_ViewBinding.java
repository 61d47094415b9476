/*
 * Fills the eleven view fields of a goods-card holder from its item view and clears them again.
 * The constructor looks up each view by resource ID and unbind reverses it; unbind works only
 * once, because it drops its holder reference on the first call.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class RecommendGridAdapter$SubItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private RecommendGridAdapter.SubItemAdapter.ViewHolder target;

  public RecommendGridAdapter$SubItemAdapter$ViewHolder_ViewBinding(RecommendGridAdapter.SubItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the view has no child with this ID or the child is not of the given
    // class, so the layout and these field types must match; the quoted string names the field in
    // that error.
    target.itemGoodsLogoIv = Utils.findRequiredViewAsType(source, R.id.item_goods_logo_iv, "field 'itemGoodsLogoIv'", ImageView.class);
    target.itemGoodsTitleTv = Utils.findRequiredViewAsType(source, R.id.item_goods_title_tv, "field 'itemGoodsTitleTv'", TextView.class);
    target.itemGoodsOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_origin_price_tv, "field 'itemGoodsOriginPriceTv'", TextView.class);
    target.itemGoodsOriginPriceTvs = Utils.findRequiredViewAsType(source, R.id.item_goods_origin_price_tvs, "field 'itemGoodsOriginPriceTvs'", TextView.class);
    target.itemGoodsCartIv = Utils.findRequiredViewAsType(source, R.id.item_goods_cart_iv, "field 'itemGoodsCartIv'", ImageView.class);
    target.itemGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'itemGoodsPrice'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutClick'", LinearLayout.class);
    target.ivActivityPic = Utils.findRequiredViewAsType(source, R.id.iv_activity_pic, "field 'ivActivityPic'", ImageView.class);
    target.tvActivityShape = Utils.findRequiredViewAsType(source, R.id.tv_activity_shape, "field 'tvActivityShape'", TextView.class);
    target.layoutActivityView = Utils.findRequiredViewAsType(source, R.id.layout_activity_view, "field 'layoutActivityView'", LinearLayout.class);
    target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    RecommendGridAdapter.SubItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the views of its item.
    target.itemGoodsLogoIv = null;
    target.itemGoodsTitleTv = null;
    target.itemGoodsOriginPriceTv = null;
    target.itemGoodsOriginPriceTvs = null;
    target.itemGoodsCartIv = null;
    target.itemGoodsPrice = null;
    target.layoutClick = null;
    target.ivActivityPic = null;
    target.tvActivityShape = null;
    target.layoutActivityView = null;
    target.tvgoodsNum = null;
  }
}
