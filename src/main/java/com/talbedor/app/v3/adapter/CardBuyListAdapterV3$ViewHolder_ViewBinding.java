/*
 * Binds the seven views of a CardBuyListAdapterV3.ViewHolder: the constructor looks up each id in
 * the row and stores the view, and unbind nulls them all. A missing id or a view of another type
 * makes findRequiredViewAsType throw with the field name. The item_collection_card_buy layout must
 * therefore provide all seven ids with matching types.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class CardBuyListAdapterV3$ViewHolder_ViewBinding implements Unbinder {
  private CardBuyListAdapterV3.ViewHolder target;

  public CardBuyListAdapterV3$ViewHolder_ViewBinding(CardBuyListAdapterV3.ViewHolder target, View source) {
    this.target = target;

    target.ivCardBuyType = Utils.findRequiredViewAsType(source, R.id.iv_card_buy_type, "field 'ivCardBuyType'", ImageView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    // Despite the iv_ prefix of its id, this view must be a TextView.
    target.tvCardBuyTip = Utils.findRequiredViewAsType(source, R.id.iv_card_buy_tip, "field 'tvCardBuyTip'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvGotoBuy = Utils.findRequiredViewAsType(source, R.id.tv_goto_buy, "field 'tvGotoBuy'", TextView.class);
    // The row's root id is item, bound as a RelativeLayout.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardBuyListAdapterV3.ViewHolder target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardBuyType = null;
    target.tvAllCount = null;
    target.tvCardNum = null;
    target.tvCardBuyTip = null;
    target.tvBuyNum = null;
    target.tvGotoBuy = null;
    target.rlItem = null;
  }
}
