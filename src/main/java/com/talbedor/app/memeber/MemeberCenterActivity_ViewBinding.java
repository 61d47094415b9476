/*
 * Wires MemeberCenterActivity's views into the activity's fields and forwards clicks on
 * tv_vip_open to target.onViewClicked through a DebouncingOnClickListener. The one-argument
 * constructor searches from the window's decor view, and the two-argument one does the lookups.
 * Each view is required, so a missing id or a wrong type fails during binding. unbind reverses
 * every assignment and detaches the click listener, and it can run once: it nulls target first, so
 * a second call throws IllegalStateException.
 */
package com.talbedor.app.memeber;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class MemeberCenterActivity_ViewBinding implements Unbinder {
  private MemeberCenterActivity target;

  private View tvVipOpenView;

  @UiThread
  public MemeberCenterActivity_ViewBinding(MemeberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemeberCenterActivity_ViewBinding(final MemeberCenterActivity target, View source) {
    this.target = target;

    target.recyService = Utils.findRequiredViewAsType(source, R.id.recy_Service, "field 'recyService'", RecyclerView.class);
    target.productRcy = Utils.findRequiredViewAsType(source, R.id.product_rcy, "field 'productRcy'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_vip_open, "field 'tvVipOpen' and method 'onViewClicked'");
    target.tvVipOpen = Utils.castView(view, R.id.tv_vip_open, "field 'tvVipOpen'", TextView.class);
    // Held separately because unbind nulls target.tvVipOpen but still needs this view to remove
    // its click listener.
    tvVipOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutIslogin = Utils.findRequiredViewAsType(source, R.id.layout_islogin, "field 'layoutIslogin'", LinearLayout.class);
    target.memberData = Utils.findRequiredViewAsType(source, R.id.member_data, "field 'memberData'", TextView.class);
    target.vipMoney = Utils.findRequiredViewAsType(source, R.id.vip_money, "field 'vipMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemeberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes a repeated unbind fail at the check above
    // instead of clearing the fields twice.
    this.target = null;

    target.recyService = null;
    target.productRcy = null;
    target.tvVipOpen = null;
    target.layoutIslogin = null;
    target.memberData = null;
    target.vipMoney = null;

    tvVipOpenView.setOnClickListener(null);
    tvVipOpenView = null;
  }
}
