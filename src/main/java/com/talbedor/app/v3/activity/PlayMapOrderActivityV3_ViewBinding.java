/*
 * Generated ButterKnife binder for PlayMapOrderActivityV3. It binds the back button and map fields
 * and sends back clicks to the no-argument onViewClicked; unbind clears them once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.talbedor.app.R;

public class PlayMapOrderActivityV3_ViewBinding implements Unbinder {
  private PlayMapOrderActivityV3 target;

  private View mylikeBackView;

  public PlayMapOrderActivityV3_ViewBinding(PlayMapOrderActivityV3 target) {
    // Resolves views from the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public PlayMapOrderActivityV3_ViewBinding(final PlayMapOrderActivityV3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mylike_back, "field 'mylikeBack' and method 'onViewClicked'");
    target.mylikeBack = Utils.castView(view, R.id.mylike_back, "field 'mylikeBack'", ImageView.class);
    mylikeBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so rapid repeat taps on back call finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  public void unbind() {
    PlayMapOrderActivityV3 target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylikeBack = null;
    target.map = null;

    mylikeBackView.setOnClickListener(null);
    mylikeBackView = null;
  }
}
