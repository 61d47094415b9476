/*
 * Butter Knife binding for GreenBeansIndexFragment. The constructor finds four required views,
 * casts them into the fragment's fields and puts a debouncing click listener on the rule layout
 * that forwards to onViewClicked. unbind, allowed once, nulls those fields and removes that
 * listener.
 */
package com.talbedor.app.v3.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class GreenBeansIndexFragment_ViewBinding implements Unbinder {
  private GreenBeansIndexFragment target;

  private View layoutRuleView;

  public GreenBeansIndexFragment_ViewBinding(final GreenBeansIndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent, so every id bound here must exist in
    // the inflated layout.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_rule, "field 'layoutRule' and method 'onViewClicked'");
    target.layoutRule = Utils.castView(view, R.id.layout_rule, "field 'layoutRule'", RelativeLayout.class);
    // Kept separately because unbind nulls target.layoutRule before it uses this view to remove
    // the listener.
    layoutRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GreenBeansIndexFragment target = this.target;
    // A second unbind throws; GreenBeansIndexFragment calls unbind from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.layoutRule = null;
    target.rlvList = null;
    target.smartRefreshLayout = null;

    layoutRuleView.setOnClickListener(null);
    layoutRuleView = null;
  }
}
