/*
 * Binds BargainingRecordListActivityV3's fields to views found under a root and sends back-icon
 * taps to the no-argument onViewClicked. unbind clears the fields and removes that listener, and a
 * second call throws.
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

public class BargainingRecordListActivityV3_ViewBinding implements Unbinder {
  private BargainingRecordListActivityV3 target;

  /**
   * Back icon kept here so unbind can detach its listener after target.ivBack is nulled.
   */
  private View view7f080309;

  @UiThread
  public BargainingRecordListActivityV3_ViewBinding(BargainingRecordListActivityV3 target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainingRecordListActivityV3_ViewBinding(final BargainingRecordListActivityV3 target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an exception naming the field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f080309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.latoutNetwork = Utils.findRequiredViewAsType(source, R.id.latoutNetwork, "field 'latoutNetwork'", ConstraintLayout.class);
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainingRecordListActivityV3 target = this.target;
    // Detects an earlier unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.latoutNetwork = null;
    target.recyclerviewList = null;
    target.smartlayout = null;

    view7f080309.setOnClickListener(null);
    view7f080309 = null;
  }
}
