/*
 * Connects MyCollectionActivityV3's fields to its layout. The constructor finds mylike_back,
 * _location_tv and rlv_shop_collection_list under source, stores them in the activity, and gives
 * mylike_back a debouncing listener that calls onViewClicked(), which finishes the activity.
 * unbind clears the fields and the listener once, and a second call throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class MyCollectionActivityV3_ViewBinding implements Unbinder {
  private MyCollectionActivityV3 target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f080547;

  public MyCollectionActivityV3_ViewBinding(MyCollectionActivityV3 target) {
    // Binds against the decor view, so the whole window is searched after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivityV3_ViewBinding(final MyCollectionActivityV3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mylike_back, "field 'mylikeBack' and method 'onViewClicked'");
    target.mylikeBack = Utils.castView(view, R.id.mylike_back, "field 'mylikeBack'", ImageView.class);
    view7f080547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.LocationTv = Utils.findRequiredViewAsType(source, R.id._location_tv, "field 'LocationTv'", TextView.class);
    target.rlvShopCollectionList = Utils.findRequiredViewAsType(source, R.id.rlv_shop_collection_list, "field 'rlvShopCollectionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivityV3 target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylikeBack = null;
    target.LocationTv = null;
    target.rlvShopCollectionList = null;

    view7f080547.setOnClickListener(null);
    view7f080547 = null;
  }
}
