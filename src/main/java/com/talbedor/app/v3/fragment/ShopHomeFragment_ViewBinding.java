/*
 * Connects ShopHomeFragment's four annotated view fields to views in the inflated layout, and
 * clears them again. The constructor finds each one by id in source and fails if a view is missing
 * or of another type; unbind sets them all to null and can run only once.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  private ShopHomeFragment target;

  @UiThread
  public ShopHomeFragment_ViewBinding(ShopHomeFragment target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when this lookup fails.
    target.typeList = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'typeList'", RecyclerView.class);
    target.totalsTypeRlv = Utils.findRequiredViewAsType(source, R.id.totalsTypeRlv, "field 'totalsTypeRlv'", RecyclerView.class);
    target.shopgoodsview = Utils.findRequiredViewAsType(source, R.id.shopgoodsview, "field 'shopgoodsview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeList = null;
    target.totalsTypeRlv = null;
    target.shopgoodsview = null;
    target.smartRefreshLayout = null;
  }
}
