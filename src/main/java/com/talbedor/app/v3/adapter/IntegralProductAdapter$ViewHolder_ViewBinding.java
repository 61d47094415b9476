/*
 * Connects the views of an IntegralProductAdapter ViewHolder to its fields by id in the
 * constructor, and nulls those fields in unbind, following ButterKnife's Unbinder contract. unbind
 * works once; a second call throws because the target reference has already been cleared.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class IntegralProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralProductAdapter.ViewHolder target;

  public IntegralProductAdapter$ViewHolder_ViewBinding(IntegralProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has a
    // different type. The description string names the field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails fast on the null
    // check above.
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.tvPrice = null;
    target.rlProduct = null;
  }
}
