/*
 * Finds the avatar image and tag text of a group member row for its holder, and nulls them on
 * unbind. A lookup throws when a view id is missing or mistyped, and a second unbind throws.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class FruitGroupNumPeoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FruitGroupNumPeoAdapter.ViewHolder target;

  @UiThread
  public FruitGroupNumPeoAdapter$ViewHolder_ViewBinding(FruitGroupNumPeoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tv_tz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tv_tz'", TextView.class);
  }

  @Override
  public void unbind() {
    FruitGroupNumPeoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the holder's references to the row's views.
    target.ivLogo = null;
    target.tv_tz = null;
  }
}
