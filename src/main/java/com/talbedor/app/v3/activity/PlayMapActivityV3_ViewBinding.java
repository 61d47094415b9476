/*
 * Generated ButterKnife binder for PlayMapActivityV3. It looks up the back button and the map into
 * the activity's fields and routes back and refresh clicks to onViewClicked; unbind reverses this
 * once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.talbedor.app.R;

public class PlayMapActivityV3_ViewBinding implements Unbinder {
  private PlayMapActivityV3 target;

  private View mylikeBackView;
  private View ivRefreshView;

  public PlayMapActivityV3_ViewBinding(PlayMapActivityV3 target) {
    // Resolves views from the window's decor view, so setContentView must run first, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PlayMapActivityV3_ViewBinding(final PlayMapActivityV3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mylike_back, "field 'mylikeBack' and method 'onViewClicked'");
    target.mylikeBack = Utils.castView(view, R.id.mylike_back, "field 'mylikeBack'", ImageView.class);
    mylikeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // The refresh button gets only a click listener and no field; findRequiredView fails if that
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayMapActivityV3 target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylikeBack = null;
    target.map = null;

    mylikeBackView.setOnClickListener(null);
    mylikeBackView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
