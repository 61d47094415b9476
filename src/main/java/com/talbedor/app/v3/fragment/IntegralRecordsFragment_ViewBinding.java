/*
 * ButterKnife binding for IntegralRecordsFragment. The constructor finds the rlv_products list and
 * the refresh layout in the inflated view and puts them into rlvProduct and smartRefreshLayout.
 * unbind nulls both fields and clears target, so it must follow the constructor and may run only
 * once.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class IntegralRecordsFragment_ViewBinding implements Unbinder {
  private IntegralRecordsFragment target;

  public IntegralRecordsFragment_ViewBinding(IntegralRecordsFragment target, View source) {
    this.target = target;

    target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_products, "field 'rlvProduct'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralRecordsFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvProduct = null;
    target.smartRefreshLayout = null;
  }
}
