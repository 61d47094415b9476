/*
 * Attaches the activity's annotated fields to views looked up by id under a root view. It also
 * routes clicks on btnNetwork and ivBack to onViewClicked. unbind undoes both and can only run
 * once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class IntegralSignDetailsListActivityV3_ViewBinding implements Unbinder {
  private IntegralSignDetailsListActivityV3 target;

  private View view7f080113;

  private View view7f080309;

  public IntegralSignDetailsListActivityV3_ViewBinding(
      IntegralSignDetailsListActivityV3 target) {
    // With no root view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralSignDetailsListActivityV3_ViewBinding(
      final IntegralSignDetailsListActivityV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source; the description string names the
    // field or method in that error.
    target.rlvIntegral = Utils.findRequiredViewAsType(source, R.id.rlv_integral, "field 'rlvIntegral'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNetwork, "field 'btnNetwork' and method 'onViewClicked'");
    target.btnNetwork = Utils.castView(view, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
    // This is kept only so unbind can remove the click listener. ivBack is handled the same way
    // and has no matching field on the target.
    view7f080113 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked, which applies
    // its own isFastClick2 check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f080309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralSignDetailsListActivityV3 target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvIntegral = null;
    target.btnNetwork = null;
    target.textView28 = null;
    target.latoutNetwork = null;
    target.layout = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
  }
}
