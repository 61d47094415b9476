/*
 * Butter Knife binding for the adapter's row holder. The constructor looks up four views in the
 * inflated row by id and stores each in a holder field, and Butter Knife throws if a view is
 * absent or of the wrong type. unbind later nulls those fields and the stored target.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class FruitMonthHomeSelectProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FruitMonthHomeSelectProductListAdapter.ViewHolder target;

  public FruitMonthHomeSelectProductListAdapter$ViewHolder_ViewBinding(
      FruitMonthHomeSelectProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivProductPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvProductName'", TextView.class);
    target.atrr = Utils.findRequiredViewAsType(source, R.id.atrr, "field 'atrr'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    FruitMonthHomeSelectProductListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. Clearing this.target before the fields lets the
    // views be released once, and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductPic = null;
    target.tvProductName = null;
    target.atrr = null;
    target.ivDelete = null;
  }
}
