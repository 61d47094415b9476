/*
 * Assigns the address screen's views to its fields and clears them again. The one-argument
 * constructor searches the window's decor view, so the content view must be set first, as onCreate
 * does before binding. The two-argument form searches any given root. unbind nulls every field and
 * may run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the decor view as the search root; before setContentView the lookups below would throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    target.infoToolname = Utils.findRequiredViewAsType(source, R.id.info_toolname, "field 'infoToolname'", TextView.class);
    target.infoToolbar = Utils.findRequiredViewAsType(source, R.id.info_toolbar, "field 'infoToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.addAddressLy = Utils.findRequiredViewAsType(source, R.id.add_address_ly, "field 'addAddressLy'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.infoToolname = null;
    target.infoToolbar = null;
    target.recyclerView = null;
    target.empty = null;
    target.addAddressLy = null;
    target.refreshLayout = null;
  }
}
