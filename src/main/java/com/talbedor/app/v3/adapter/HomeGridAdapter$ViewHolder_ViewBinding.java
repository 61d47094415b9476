/*
 * Finds the three view fields of HomeGridAdapter.ViewHolder by id when constructed, and nulls them
 * in unbind. A second unbind throws IllegalStateException.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class HomeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGridAdapter.ViewHolder target;

  @UiThread
  public HomeGridAdapter$ViewHolder_ViewBinding(HomeGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemGrideImage = Utils.findRequiredViewAsType(source, R.id.item_gride_image, "field 'itemGrideImage'", ImageView.class);
    target.itemGridName = Utils.findRequiredViewAsType(source, R.id.item_grid_name, "field 'itemGridName'", TextView.class);
    // This assigns the holder's own ConstraintLayout field named itemView, which hides the base
    // ViewHolder field of the same name.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGrideImage = null;
    target.itemGridName = null;
    target.itemView = null;
  }
}
