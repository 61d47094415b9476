/*
 * Binds the three views of a hot-product banner holder in the constructor, and each lookup fails
 * at once if its id is absent from the source view. unbind clears the same three fields so the
 * holder stops referencing its views.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class SaleListActivityV3$LeftImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleListActivityV3.LeftImageAdapter.ViewHolder target;

  public SaleListActivityV3$LeftImageAdapter$ViewHolder_ViewBinding(
      SaleListActivityV3.LeftImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'imageView'", ImageView.class);
    target.linear_layout_click = Utils.findRequiredViewAsType(source, R.id.linear_layout_click, "field 'linear_layout_click'", RelativeLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleListActivityV3.LeftImageAdapter.ViewHolder target = this.target;
    // The target field is nulled on the first call, so a second unbind finds null and throws; each
    // binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.linear_layout_click = null;
    target.productName = null;
  }
}
