/*
 * Binds GroupProductListAcitvityV3's title text, product list, refresh layout and banner image
 * into its fields, and routes debounced clicks on the back and rules buttons to
 * target.onViewClicked. unbind clears those fields and detaches both listeners, and can run only
 * once.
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

public class GroupProductListAcitvityV3_ViewBinding implements Unbinder {
  private GroupProductListAcitvityV3 target;

  /**
   * Kept only so that unbind can remove the listeners on these two views.
   */
  private View ivBackView;

  private View ivGroupBuyRemarkView;

  public GroupProductListAcitvityV3_ViewBinding(GroupProductListAcitvityV3 target) {
    // Searches the decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public GroupProductListAcitvityV3_ViewBinding(final GroupProductListAcitvityV3 target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rlvProductList = Utils.findRequiredViewAsType(source, R.id.tlv_group_product_list, "field 'rlvProductList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivGroupBuyAd = Utils.findRequiredViewAsType(source, R.id.iv_group_buy_ad, "field 'ivGroupBuyAd'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rules button binds no field, so onViewClicked tells it apart from back by its id.
    view = Utils.findRequiredView(source, R.id.iv_group_buy_remark, "method 'onViewClicked'");
    ivGroupBuyRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupProductListAcitvityV3 target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rlvProductList = null;
    target.smartRefreshLayout = null;
    target.ivGroupBuyAd = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivGroupBuyRemarkView.setOnClickListener(null);
    ivGroupBuyRemarkView = null;
  }
}
