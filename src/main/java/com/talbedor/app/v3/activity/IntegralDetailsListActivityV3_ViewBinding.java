/*
 * Connects IntegralDetailsListActivityV3's annotated fields to views found by id under a source
 * view. Taps on btnNetwork and ivBack are routed to onViewClicked through
 * DebouncingOnClickListener. Every lookup uses a required-view helper, so a missing id fails at
 * bind time with the quoted description in the message. unbind clears the fields and both
 * listeners, and may run only once.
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

public class IntegralDetailsListActivityV3_ViewBinding implements Unbinder {
  private IntegralDetailsListActivityV3 target;

  private View btnNetworkView;

  private View ivBackView;

  public IntegralDetailsListActivityV3_ViewBinding(IntegralDetailsListActivityV3 target) {
    // The single-argument form binds against the activity's window decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailsListActivityV3_ViewBinding(final IntegralDetailsListActivityV3 target,
      View source) {
    this.target = target;

    target.rlvIntegral = Utils.findRequiredViewAsType(source, R.id.rlv_integral, "field 'rlvIntegral'", RecyclerView.class);
    View view;
    // btnNetwork is looked up once for both its field and its click listener; the View is kept so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnNetwork, "field 'btnNetwork' and method 'onViewClicked'");
    target.btnNetwork = Utils.castView(view, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
    btnNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", NestedScrollView.class);
    // ivBack has no field in the activity, only a click handler, so only its View is stored, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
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
    IntegralDetailsListActivityV3 target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvIntegral = null;
    target.btnNetwork = null;
    target.textView28 = null;
    target.latoutNetwork = null;
    target.layout = null;

    btnNetworkView.setOnClickListener(null);
    btnNetworkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
