/*
 * Binds HomeInfoFragmentV4's parentRecyclerView from the inflated view, and unbind clears it again
 * exactly once.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gaohui.nestedrecyclerview.ParentRecyclerView;
import com.talbedor.app.R;

public class HomeInfoFragmentV4_ViewBinding implements Unbinder {
  private HomeInfoFragmentV4 target;

  public HomeInfoFragmentV4_ViewBinding(HomeInfoFragmentV4 target, View source) {
    this.target = target;

    // Fails if parentRecyclerView is missing from the layout or is not a ParentRecyclerView.
    target.parentRecyclerView = Utils.findRequiredViewAsType(source, R.id.parentRecyclerView, "field 'parentRecyclerView'", ParentRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeInfoFragmentV4 target = this.target;
    // target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentRecyclerView = null;
  }
}
