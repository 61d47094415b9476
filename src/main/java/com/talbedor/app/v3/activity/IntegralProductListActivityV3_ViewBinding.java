/*
 * Binds IntegralProductListActivityV3's tablayout and viewPager fields by id and sends debounced
 * ivBack taps to onViewClicked. Lookups fail immediately when an id is missing. unbind nulls both
 * fields, removes the back listener and throws if it is called again.
 */
package com.talbedor.app.v3.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talbedor.app.R;

public class IntegralProductListActivityV3_ViewBinding implements Unbinder {
  private IntegralProductListActivityV3 target;

  private View ivBackView;

  public IntegralProductListActivityV3_ViewBinding(IntegralProductListActivityV3 target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralProductListActivityV3_ViewBinding(final IntegralProductListActivityV3 target,
      View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.product_vp, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    // The View is kept only so unbind can detach its listener, since the activity has no field for
    // ivBack.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralProductListActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
