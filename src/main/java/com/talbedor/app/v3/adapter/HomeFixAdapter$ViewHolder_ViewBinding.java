/*
 * Looks up each view of a HomeFixAdapter row by its resource id, stores it in the matching
 * ViewHolder field, and releases all of them on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by its name and runs its constructor. Each required lookup throws
 * IllegalStateException naming the field if the layout lacks that id or the view has another type.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;
import com.xj.marqueeview.MarqueeView;

public class HomeFixAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null to mark the binding as released.
   */
  private HomeFixAdapter.ViewHolder target;

  public HomeFixAdapter$ViewHolder_ViewBinding(HomeFixAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layout_top_left = Utils.findRequiredViewAsType(source, R.id.layout_top_left, "field 'layout_top_left'", LinearLayout.class);
    target.tv_top_left1 = Utils.findRequiredViewAsType(source, R.id.tv_top_left1, "field 'tv_top_left1'", TextView.class);
    // line is fetched as a plain View, so unlike the other fields it gets no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.marqueeView_product = Utils.findRequiredViewAsType(source, R.id.marqueeView_product, "field 'marqueeView_product'", MarqueeView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.Layout_times, "field 'layoutTime'", LinearLayout.class);
    target.tv_top_left = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tv_top_left'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tv_kill = Utils.findRequiredViewAsType(source, R.id.tv_kill, "field 'tv_kill'", TextView.class);
    target.iv_top_left = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'iv_top_left'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFixAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.layout_top_left = null;
    target.tv_top_left1 = null;
    target.line = null;
    target.layout = null;
    target.marqueeView_product = null;
    target.layoutTime = null;
    target.tv_top_left = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tv_kill = null;
    target.iv_top_left = null;
  }
}
