/*
 * Copies the four views a FruitGroupPayAdapter row uses from the inflated row into the matching
 * ViewHolder fields, and nulls them again on unbind. Utils.findRequiredViewAsType throws when an
 * id is absent or the view has another class, so a layout mismatch fails while the holder is being
 * built rather than at first use.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class FruitGroupPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FruitGroupPayAdapter.ViewHolder target;

  public FruitGroupPayAdapter$ViewHolder_ViewBinding(FruitGroupPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_group_pay, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FruitGroupPayAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvNum = null;
    target.relativeLayout = null;
  }
}
