/*
 * Links the order-tab activity's toolbar, title, tab strip, pager and back container to its
 * fields. A tap on the back container calls the activity's no-argument onViewClicked(), which
 * finishes the screen. The clicked view is not passed on because that handler takes no parameter.
 * unbind() clears the five fields and the back listener, and it throws if called again.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talbedor.app.R;

public class OrderTabActivityV3_ViewBinding implements Unbinder {
  private OrderTabActivityV3 target;

  private View toolbarBackView;

  public OrderTabActivityV3_ViewBinding(OrderTabActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderTabActivityV3_ViewBinding(final OrderTabActivityV3 target, View source) {
    this.target = target;

    View view;
    // The class checked here is the framework android.widget.Toolbar, matching the activity's
    // field, so a layout whose toolbar is of another class makes this lookup throw.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'orderTab'", SlidingTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument p0 is ignored because the activity's handler has no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderTabActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.orderTab = null;
    target.orderVp = null;
    target.toolbarBack = null;

    // Removing the listener from the stored view drops the view's last link to the activity held
    // through this binding.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
