/*
 * Assigns the address row's views to the adapter's view holder fields, and later clears them. The
 * constructor finds each view by id under the row's root view, so the holder's fields are set once
 * it returns. unbind nulls the same fields, drops the holder reference and may run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.talbedor.app.fitsystemwindow.SwipeLayout;

public class AddressListActivity$ItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListActivity.ItemAdapter.ViewHolder target;

  @UiThread
  public AddressListActivity$ItemAdapter$ViewHolder_ViewBinding(
      AddressListActivity.ItemAdapter.ViewHolder target, View source) {
    // Kept so unbind can reach the holder; null afterwards marks the binding as cleared.
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class, naming
    // the field in the message, so a layout mismatch surfaces when the row is created.
    target.itemRootView = Utils.findRequiredViewAsType(source, R.id.item_root_view, "field 'itemRootView'", LinearLayout.class);
    // Bound as a plain View, so no class check applies.
    target.tView = Utils.findRequiredView(source, R.id.t_view, "field 'tView'");
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    target.addressTel = Utils.findRequiredViewAsType(source, R.id.address_tel, "field 'addressTel'", TextView.class);
    target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", TextView.class);
    target.addressedit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressedit'", ImageView.class);
    target.hideDelete = Utils.findRequiredViewAsType(source, R.id.hide_delete, "field 'hideDelete'", TextView.class);
    target.hideView = Utils.findRequiredViewAsType(source, R.id.hide_view, "field 'hideView'", LinearLayout.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipelayout'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity.ItemAdapter.ViewHolder target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRootView = null;
    target.tView = null;
    target.addressTitle = null;
    target.addressTel = null;
    target.addressDetails = null;
    target.addressedit = null;
    target.hideDelete = null;
    target.hideView = null;
    target.swipelayout = null;
  }
}
