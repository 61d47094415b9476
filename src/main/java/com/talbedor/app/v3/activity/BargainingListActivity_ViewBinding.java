/*
 * Binds BargainingListActivity's fields to views found under a root and routes taps on the back
 * icon to onViewClicked(View). unbind clears those fields and the listener, and it may be called
 * once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class BargainingListActivity_ViewBinding implements Unbinder {
  private BargainingListActivity target;

  /**
   * Back icon kept here so unbind can remove its listener after the activity's field is cleared.
   */
  private View view7f080309;

  @UiThread
  public BargainingListActivity_ViewBinding(BargainingListActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainingListActivity_ViewBinding(final BargainingListActivity target, View source) {
    this.target = target;

    View view;
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
    target.ivRules = Utils.findRequiredViewAsType(source, R.id.iv_rules, "field 'ivRules'", ImageView.class);
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    // Fails with an exception naming the field if ivBack is missing or not an ImageView; the same
    // holds for every lookup here.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f080309 = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainingListActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.latoutNetwork = null;
    target.ivRules = null;
    target.recyclerviewList = null;
    target.ivBack = null;
    target.ivBg = null;
    target.smartlayout = null;

    view7f080309.setOnClickListener(null);
    view7f080309 = null;
  }
}
