/*
 * Connects the annotated fields of CartFreeFeeProductActivityV3 to views found under a source
 * view, and routes clicks on the toolbar back view and the finish text to its onViewClicked. Each
 * view is looked up as required by id, so a missing or wrongly typed view fails during
 * construction. The two clicked views are kept so that unbind can detach their listeners, and
 * unbind clears every field it set.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbedor.app.R;

public class CartFreeFeeProductActivityV3_ViewBinding implements Unbinder {
  private CartFreeFeeProductActivityV3 target;

  private View view7f0807ea;

  private View view7f0808be;

  public CartFreeFeeProductActivityV3_ViewBinding(CartFreeFeeProductActivityV3 target) {
    // With no explicit source, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CartFreeFeeProductActivityV3_ViewBinding(final CartFreeFeeProductActivityV3 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    // Kept so that unbind can remove this listener.
    view7f0807ea = view;
    // A debouncing listener, so taps that come in quick succession are not each delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoToolbar = Utils.findRequiredViewAsType(source, R.id.info_toolbar, "field 'infoToolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.tvFreeFee = Utils.findRequiredViewAsType(source, R.id.tv_free_fee, "field 'tvFreeFee'", TextView.class);
    target.tvFreeFeeNum = Utils.findRequiredViewAsType(source, R.id.tv_free_fee_num, "field 'tvFreeFeeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    view7f0808be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartFreeFeeProductActivityV3 target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.infoToolbar = null;
    target.smartRefreshLayout = null;
    target.rlvList = null;
    target.tvFreeFee = null;
    target.tvFreeFeeNum = null;

    view7f0807ea.setOnClickListener(null);
    view7f0807ea = null;
    view7f0808be.setOnClickListener(null);
    view7f0808be = null;
  }
}
