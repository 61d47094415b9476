/*
 * Finds the address label and the shop list in a root view, assigns them to
 * NearShopListActivityV3's fields, and sends address and back-arrow clicks to onViewClicked.
 * unbind undoes all of this.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class NearShopListActivityV3_ViewBinding implements Unbinder {
  private NearShopListActivityV3 target;

  private View tvAddressnameView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public NearShopListActivityV3_ViewBinding(NearShopListActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearShopListActivityV3_ViewBinding(final NearShopListActivityV3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_addressname, "field 'tvAddressname' and method 'onViewClicked'");
    target.tvAddressname = Utils.castView(view, R.id.tv_addressname, "field 'tvAddressname'", TextView.class);
    tvAddressnameView = view;
    // ButterKnife's debouncing listener ignores a second click that comes before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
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
    NearShopListActivityV3 target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressname = null;
    target.rlvList = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // handlers.
    tvAddressnameView.setOnClickListener(null);
    tvAddressnameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
