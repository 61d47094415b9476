/*
 * Connects the refund activity's fields to views found by id under a root view. It also attaches
 * debounced click listeners to the back, reason and submit views, each forwarding to
 * onViewClicked. Each lookup fails if the view is missing or of the wrong class. unbind undoes
 * this once: it nulls every field and detaches the three listeners, and a second call throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

import fj.edittextcount.lib.FJEditTextCount;

public class RefundMoneyActivityV3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null afterwards marks the binding as released.
   */
  private RefundMoneyActivityV3 target;

  /**
   * Holds the back view so unbind can detach its listener; the next two fields do the same for the
   * reason and submit views.
   */
  private View view7f0807ea;

  private View view7f0806f3;

  private View view7f080756;

  @UiThread
  public RefundMoneyActivityV3_ViewBinding(RefundMoneyActivityV3 target) {
    // Uses the activity window's decor view as the root, so the content view must already be set;
    // the activity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundMoneyActivityV3_ViewBinding(final RefundMoneyActivityV3 target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same instance can be kept for unbind, cast for the
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    view7f0807ea = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.select_reason, "field 'selectReason' and method 'onViewClicked'");
    target.selectReason = Utils.castView(view, R.id.select_reason, "field 'selectReason'", LinearLayout.class);
    view7f0806f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noteContent = Utils.findRequiredViewAsType(source, R.id.note_content, "field 'noteContent'", FJEditTextCount.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recycler_view, "field 'shopRecyclerView'", RecyclerView.class);
    target.txtDistribution = Utils.findRequiredViewAsType(source, R.id.txt_distribution, "field 'txtDistribution'", TextView.class);
    target.txtDistributionMoney = Utils.findRequiredViewAsType(source, R.id.txt_distributionMoney, "field 'txtDistributionMoney'", TextView.class);
    target.txtPack = Utils.findRequiredViewAsType(source, R.id.txt_pack, "field 'txtPack'", TextView.class);
    target.txtPackMoney = Utils.findRequiredViewAsType(source, R.id.txt_packMoney, "field 'txtPackMoney'", TextView.class);
    target.checkboxChange = Utils.findRequiredViewAsType(source, R.id.checkbox_change, "field 'checkboxChange'", CheckBox.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_Money, "field 'refundMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f080756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundReasons = Utils.findRequiredViewAsType(source, R.id.refund_reasons, "field 'refundReasons'", TextView.class);
    target.greenBeansNum = Utils.findRequiredViewAsType(source, R.id.green_beans_num, "field 'greenBeansNum'", TextView.class);
    target.useGreenBeans = Utils.findRequiredViewAsType(source, R.id.use_Green_beans, "field 'useGreenBeans'", TextView.class);
    target.layoutGreenBeans = Utils.findRequiredViewAsType(source, R.id.layout_Green_beans, "field 'layoutGreenBeans'", ConstraintLayout.class);
    target.greenBeans = Utils.findRequiredViewAsType(source, R.id.green_beans, "field 'greenBeans'", TextView.class);
    target.greenBeansNums = Utils.findRequiredViewAsType(source, R.id.green_beans_nums, "field 'greenBeansNums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundMoneyActivityV3 target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.selectReason = null;
    target.noteContent = null;
    target.shopLogo = null;
    target.shopName = null;
    target.shopRecyclerView = null;
    target.txtDistribution = null;
    target.txtDistributionMoney = null;
    target.txtPack = null;
    target.txtPackMoney = null;
    target.checkboxChange = null;
    target.refundMoney = null;
    target.submit = null;
    target.refundReasons = null;
    target.greenBeansNum = null;
    target.useGreenBeans = null;
    target.layoutGreenBeans = null;
    target.greenBeans = null;
    target.greenBeansNums = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view7f0807ea.setOnClickListener(null);
    view7f0807ea = null;
    view7f0806f3.setOnClickListener(null);
    view7f0806f3 = null;
    view7f080756.setOnClickListener(null);
    view7f080756 = null;
  }
}
