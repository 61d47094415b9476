/*
 * ButterKnife binding for GroupOrderFragment. The constructor finds the order list and the refresh
 * layout in the inflated view and assigns them to the fragment's fields. unbind sets those fields
 * to null again. The constructor must run before the fields are used, and unbind may run only
 * once: a second call finds target already null and throws.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class GroupOrderFragment_ViewBinding implements Unbinder {
  private GroupOrderFragment target;

  public GroupOrderFragment_ViewBinding(GroupOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
