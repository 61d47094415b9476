/*
 * Connects CartActivityV3's annotated fields and click handlers to the views found under a root
 * view, and undoes that wiring in unbind. Each lookup requires its view to exist and have the
 * expected type. The four clickable views are also kept in fields so unbind can remove their
 * listeners.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class CartActivityV3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private CartActivityV3 target;

  /**
   * These four fields are held only so unbind can remove their click listeners.
   */
  private View checkAllSelectView;
  private View tvPayMoneyAllView;
  private View tvProductCountView;
  private View payViewView;

  public CartActivityV3_ViewBinding(CartActivityV3 target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CartActivityV3_ViewBinding(final CartActivityV3 target, View source) {
    this.target = target;

    View view;
    target.ShopRlvOne = Utils.findRequiredViewAsType(source, R.id.ShopRlv_one, "field 'ShopRlvOne'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkAllSelect, "field 'checkAllSelect' and method 'onViewClicked'");
    target.checkAllSelect = Utils.castView(view, R.id.checkAllSelect, "field 'checkAllSelect'", CheckBox.class);
    checkAllSelectView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The checkbox goes to the no-argument handler; the other three views go to the overload
        // that switches on the view id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayMoneyAll, "field 'tvPayMoneyAll' and method 'onViewClicked'");
    target.tvPayMoneyAll = Utils.castView(view, R.id.tvPayMoneyAll, "field 'tvPayMoneyAll'", TextView.class);
    tvPayMoneyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProductCount, "field 'tvProductCount' and method 'onViewClicked'");
    target.tvProductCount = Utils.castView(view, R.id.tvProductCount, "field 'tvProductCount'", TextView.class);
    tvProductCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PayView, "field 'PayView' and method 'onViewClicked'");
    target.PayView = Utils.castView(view, R.id.PayView, "field 'PayView'", LinearLayout.class);
    payViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CartActivityV3 target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShopRlvOne = null;
    target.checkAllSelect = null;
    target.tvPayMoneyAll = null;
    target.tvProductCount = null;
    target.PayView = null;
    target.tvTip = null;

    // Removing the listeners stops these views from calling into the activity after its view
    // fields are cleared.
    checkAllSelectView.setOnClickListener(null);
    checkAllSelectView = null;
    tvPayMoneyAllView.setOnClickListener(null);
    tvPayMoneyAllView = null;
    tvProductCountView.setOnClickListener(null);
    tvProductCountView = null;
    payViewView.setOnClickListener(null);
    payViewView = null;
  }
}
