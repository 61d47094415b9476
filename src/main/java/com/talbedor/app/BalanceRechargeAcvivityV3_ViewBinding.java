/*
 * Wires the views of the BalanceRechargeAcvivityV3 activity into its fields and routes clicks on
 * the back icon and the submit button to its onViewClicked method. The constructor does every
 * lookup at once and keeps the two clickable views so that unbind can detach their listeners.
 * unbind then clears the fields and may run only once per binding.
 */
package com.talbedor.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BalanceRechargeAcvivityV3_ViewBinding implements Unbinder {
  private BalanceRechargeAcvivityV3 target;

  private View ivBackClickView;

  private View submitClickView;

  /**
   * Binding an activity without an explicit root searches its window's decor view, so
   * setContentView must already have run.
   */
  public BalanceRechargeAcvivityV3_ViewBinding(BalanceRechargeAcvivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceRechargeAcvivityV3_ViewBinding(BalanceRechargeAcvivityV3 target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is fetched as a plain View first,
    // then cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banlanceRcyView = Utils.findRequiredViewAsType(source, R.id.banlance_RcyView, "field 'banlanceRcyView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    target.banlancePic = Utils.findRequiredViewAsType(source, R.id.banlance_pic, "field 'banlancePic'", ImageView.class);
  }

  @Override
  public void unbind() {
    BalanceRechargeAcvivityV3 target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.banlanceRcyView = null;
    target.tvMoney = null;
    target.submit = null;
    target.tvInstructions = null;
    target.banlancePic = null;

    // Detaching the listeners drops their references to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
