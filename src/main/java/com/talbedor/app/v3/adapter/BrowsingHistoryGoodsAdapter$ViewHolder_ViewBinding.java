/*
 * Binds the nine views of a BrowsingHistoryGoodsAdapter.ViewHolder: the constructor looks up each
 * id in the row view and stores the view in the holder's field, and unbind clears them again.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, naming the
 * field in the message. The item_scan_history_goods layout must therefore contain all nine ids
 * with matching view types.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class BrowsingHistoryGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private BrowsingHistoryGoodsAdapter.ViewHolder target;

  public BrowsingHistoryGoodsAdapter$ViewHolder_ViewBinding(BrowsingHistoryGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is resolved against source, so ids must belong to this row's view tree.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.item_product, "field 'ivPic'", ImageView.class);
    target.AddCart = Utils.findRequiredViewAsType(source, R.id.AddCart, "field 'AddCart'", ImageView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.item_activity_image, "field 'ivActivity'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.item_activity_price, "field 'tvActivityPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'tvPrice'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.item_activity_tv, "field 'tvActivity'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.linear_layout_click, "field 'layoutClick'", RelativeLayout.class);
    target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    BrowsingHistoryGoodsAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is cleared so the holder no longer references the row's views.
    target.ivPic = null;
    target.AddCart = null;
    target.ivActivity = null;
    target.tvName = null;
    target.tvActivityPrice = null;
    target.tvPrice = null;
    target.tvActivity = null;
    target.layoutClick = null;
    target.tvgoodsNum = null;
  }
}
