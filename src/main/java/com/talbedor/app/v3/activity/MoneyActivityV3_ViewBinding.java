/*
 * Connects MoneyActivityV3's annotated fields and click handlers to the views of its layout. The
 * constructor finds each view under source, casts it to the field's type and stores it in the
 * activity. It then attaches debouncing listeners: toolbar_back, money_action and layout_code
 * clicks go to onViewClicked(View), and layout_charge clicks go to onViewClicked(). unbind undoes
 * this once, nulling the fields and detaching the listeners, and a second call throws.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class MoneyActivityV3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared for the guard there.
   */
  private MoneyActivityV3 target;

  /**
   * These four fields hold the views that were given click listeners, so unbind can detach each
   * one.
   */
  private View view7f0807ea;

  private View view7f0803f7;

  private View view7f080520;

  private View view7f0803fb;

  public MoneyActivityV3_ViewBinding(MoneyActivityV3 target) {
    // Searches the whole window through the decor view, so binding must come after setContentView,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyActivityV3_ViewBinding(final MoneyActivityV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout missing any bound view fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    view7f0807ea = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.balanceTitle = Utils.findRequiredViewAsType(source, R.id.balance_title, "field 'balanceTitle'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.actionName = Utils.findRequiredViewAsType(source, R.id.action_name, "field 'actionName'", TextView.class);
    target.banlanceDesc = Utils.findRequiredViewAsType(source, R.id.banlance_desc, "field 'banlanceDesc'", TextView.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_charge, "field 'layoutCharge' and method 'onViewClicked'");
    target.layoutCharge = Utils.castView(view, R.id.layout_charge, "field 'layoutCharge'", LinearLayout.class);
    view7f0803f7 = view;
    // layout_charge goes to the no-argument overload, unlike the other three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // money_action and layout_code have no field in the activity, only a click handler, so only
    // the listener view is kept.
    view = Utils.findRequiredView(source, R.id.money_action, "method 'onViewClicked'");
    view7f080520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_code, "method 'onViewClicked'");
    view7f0803fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyActivityV3 target = this.target;
    // Calling unbind twice throws instead of nulling already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.balanceTitle = null;
    target.balanceTv = null;
    target.actionName = null;
    target.banlanceDesc = null;
    target.searchEmpty = null;
    target.layoutCharge = null;

    view7f0807ea.setOnClickListener(null);
    view7f0807ea = null;
    view7f0803f7.setOnClickListener(null);
    view7f0803f7 = null;
    view7f080520.setOnClickListener(null);
    view7f080520 = null;
    view7f0803fb.setOnClickListener(null);
    view7f0803fb = null;
  }
}
