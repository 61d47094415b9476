/*
 * Connects the three view fields of ShopDetailsFragment to views in its inflated layout and nulls
 * them again on unbind. The fragment receives this object from ButterKnife.bind and must call
 * unbind only once.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class ShopDetailsFragment_ViewBinding implements Unbinder {
  private ShopDetailsFragment target;

  @UiThread
  public ShopDetailsFragment_ViewBinding(ShopDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not in the layout or its view is not
    // of the given class; the quoted field name goes into that message.
    target.shopGoodsView = Utils.findRequiredViewAsType(source, R.id.shop_goods_view, "field 'shopGoodsView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsFragment target = this.target;
    // Nulling target before the fields marks this binder as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopGoodsView = null;
    target.smartRefreshLayout = null;
    target.searchEmpty = null;
  }
}
