/*
 * Connects GreenBeansHistoryActivityV3's annotated fields (header image, name, price, refresh
 * layout and record list) to views found by id, and sends back-button clicks to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. unbind clears every bound
 * field and the click listener, and it can run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class GreenBeansHistoryActivityV3_ViewBinding implements Unbinder {
  private GreenBeansHistoryActivityV3 target;

  private View ivBackView;

  public GreenBeansHistoryActivityV3_ViewBinding(GreenBeansHistoryActivityV3 target) {
    // Using the decor view means each bound id is searched across the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public GreenBeansHistoryActivityV3_ViewBinding(final GreenBeansHistoryActivityV3 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has a different view type, naming the
    // field in the error.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.activityPrice = Utils.findRequiredViewAsType(source, R.id.activityPrice, "field 'activityPrice'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The list field rlvList is bound to the id tlv_list; the field name and the id do not match.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.tlv_list, "field 'rlvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then calls
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GreenBeansHistoryActivityV3 target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productName = null;
    target.activityPrice = null;
    target.smartRefreshLayout = null;
    target.rlvList = null;

    // Detaching the listener drops the click handler's reference to the activity before the saved
    // view is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
