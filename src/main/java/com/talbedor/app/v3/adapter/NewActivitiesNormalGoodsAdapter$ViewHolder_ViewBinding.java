/*
 * Binds the ten view fields of NewActivitiesNormalGoodsAdapter.ViewHolder to views in a row and
 * clears them again on unbind. ButterKnife.bind(this, itemView) in the ViewHolder constructor
 * finds this class by its name, so the holder's fields are filled only after that constructor
 * runs.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class NewActivitiesNormalGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewActivitiesNormalGoodsAdapter.ViewHolder target;

  public NewActivitiesNormalGoodsAdapter$ViewHolder_ViewBinding(
      NewActivitiesNormalGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.item_product, "field 'ivPic'", ImageView.class);
    target.AddCart = Utils.findRequiredViewAsType(source, R.id.AddCart, "field 'AddCart'", ImageView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.item_activity_image, "field 'ivActivity'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.item_activity_price, "field 'tvActivityPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'tvPrice'", TextView.class);
    target.zyTv = Utils.findRequiredViewAsType(source, R.id.zy, "field 'zyTv'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.item_activity_tv, "field 'tvActivity'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.linear_layout_click, "field 'layoutClick'", ConstraintLayout.class);
    target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", SuperTextView.class);
  }

  /**
   * target is cleared on the first call, so a second unbind throws. Each field is set to null so
   * the holder stops referencing the row's views.
   */
  @Override
  public void unbind() {
    NewActivitiesNormalGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.AddCart = null;
    target.ivActivity = null;
    target.tvName = null;
    target.tvActivityPrice = null;
    target.tvPrice = null;
    target.zyTv = null;
    target.tvActivity = null;
    target.layoutClick = null;
    target.tvgoodsNum = null;
  }
}
