/*
 * Connects the screen's annotated view fields and its click handler to views found in the layout,
 * and releases them again. The one-argument constructor searches the window's decor view; the
 * two-argument one fills each field, failing if a required view is missing or has the wrong type,
 * and attaches debounced click listeners to the retry and back views, both of which call
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class ShopActivityReciveRecordActV3_ViewBinding implements Unbinder {
  private ShopActivityReciveRecordActV3 target;

  /**
   * Kept so unbind can remove the listener; the back view has no field on the screen, only a click
   * handler.
   */
  private View btnNetworkView;

  private View ivBackView;

  public ShopActivityReciveRecordActV3_ViewBinding(ShopActivityReciveRecordActV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivityReciveRecordActV3_ViewBinding(final ShopActivityReciveRecordActV3 target,
      View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlvRecord = Utils.findRequiredViewAsType(source, R.id.rlv_record, "field 'rlvRecord'", RecyclerView.class);
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    // The description names both the field and the method, so a missing-view error says which
    // needed the view.
    view = Utils.findRequiredView(source, R.id.btnNetwork, "field 'btnNetwork' and method 'onViewClicked'");
    target.btnNetwork = Utils.castView(view, R.id.btnNetwork, "field 'btnNetwork'", TextView.class);
    btnNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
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
    ShopActivityReciveRecordActV3 target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rlvRecord = null;
    target.textView28 = null;
    target.btnNetwork = null;
    target.latoutNetwork = null;

    // Listeners are removed as well as the fields being nulled, so the views stop holding a
    // reference to the screen.
    btnNetworkView.setOnClickListener(null);
    btnNetworkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
