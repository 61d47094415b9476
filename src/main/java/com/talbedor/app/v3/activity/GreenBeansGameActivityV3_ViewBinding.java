/*
 * Connects GreenBeansGameActivityV3's annotated fields to views found by id and routes back-button
 * clicks to onViewClicked. The one-argument constructor searches the window's decor view. unbind
 * undoes both the fields and the click listener, and it may run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talbedor.app.R;

public class GreenBeansGameActivityV3_ViewBinding implements Unbinder {
  private GreenBeansGameActivityV3 target;

  private View ivBackView;

  public GreenBeansGameActivityV3_ViewBinding(GreenBeansGameActivityV3 target) {
    // The window's decor view is the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public GreenBeansGameActivityV3_ViewBinding(final GreenBeansGameActivityV3 target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.product_vp, "field 'viewPager'", ViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    View view;
    // ivBack is kept in a field so unbind can later detach its click listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GreenBeansGameActivityV3 target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.titleTv = null;

    // Removing the listener ends the view's reference to the activity through the anonymous click
    // handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
