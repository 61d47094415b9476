/*
 * Wires the five views of one helper row to the holder's fields and clears them again on unbind.
 * The constructor runs when the holder is created, and unbind can be called only once.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class CouponhelpDetailNumPeoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponhelpDetailNumPeoAdapter.ViewHolder target;

  @UiThread
  public CouponhelpDetailNumPeoAdapter$ViewHolder_ViewBinding(CouponhelpDetailNumPeoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // row or the view has another type, so a layout mismatch fails as soon as the holder is built.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivLogoSelect = Utils.findRequiredViewAsType(source, R.id.iv_logo_group_select, "field 'ivLogoSelect'", ImageView.class);
    target.tv_tz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tv_tz'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponhelpDetailNumPeoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivLogo = null;
    target.ivLogoSelect = null;
    target.tv_tz = null;
    target.tvName = null;
    target.tvDate = null;
  }
}
