/*
 * Connects MyScanHistoryActivityV3 to its layout: the constructor finds the list and the refresh
 * layout by id and puts a debounced click listener on the back button that calls onViewClicked,
 * and unbind clears those fields and the listener.
 */
package com.talbedor.app.v3.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class MyScanHistoryActivityV3_ViewBinding implements Unbinder {
  private MyScanHistoryActivityV3 target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f080309;

  public MyScanHistoryActivityV3_ViewBinding(MyScanHistoryActivityV3 target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyScanHistoryActivityV3_ViewBinding(final MyScanHistoryActivityV3 target, View source) {
    this.target = target;

    View view;
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_List, "field 'rlvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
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
    MyScanHistoryActivityV3 target = this.target;
    // A second unbind throws, since target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.smartRefreshLayout = null;

    view7f080309.setOnClickListener(null);
    view7f080309 = null;
  }
}
