/*
 * Binds the tv_type, rlvList and layout_back views of a SaleListMoreActivityV3 window to its
 * fields and forwards taps on layout_back and ivBack to its onViewClicked, which closes the
 * screen. unbind may run only once; it clears the three fields and removes both listeners.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class SaleListMoreActivityV3_ViewBinding implements Unbinder {
  private SaleListMoreActivityV3 target;
  private View viewLayoutBack;
  private View viewIvBack;

  public SaleListMoreActivityV3_ViewBinding(SaleListMoreActivityV3 target) {
    // Searches the whole window from its decor view, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public SaleListMoreActivityV3_ViewBinding(final SaleListMoreActivityV3 target, View source) {
    this.target = target;

    View view;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    // layout_back is both a field and a click source, so it is found as a View, cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layout_back' and method 'onViewClicked'");
    target.layout_back = Utils.castView(view, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleListMoreActivityV3 target = this.target;
    // A repeated unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.rlvList = null;
    target.layout_back = null;

    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
