/*
 * Looks up each view field of a HomeFixAdapter2.ViewHolder in its row view by resource id, and
 * later clears them again. The constructor assigns all twelve fields from the source view.
 * Utils.findRequiredViewAsType and findRequiredView fail if an id is missing or the view has the
 * wrong class. unbind nulls the same twelve fields and the stored target, so the holder stops
 * referencing the views. One binding can be unbound only once.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class HomeFixAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private HomeFixAdapter2.ViewHolder target;

  @UiThread
  public HomeFixAdapter2$ViewHolder_ViewBinding(HomeFixAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.layout_top_left = Utils.findRequiredViewAsType(source, R.id.layout_top_left, "field 'layout_top_left'", LinearLayout.class);
    target.tv_top_left1 = Utils.findRequiredViewAsType(source, R.id.tv_top_left1, "field 'tv_top_left1'", TextView.class);
    // The line field is typed as a plain View, so it is looked up without a class check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_product, "field 'rlvProduct'", RecyclerView.class);
    // The resource id is Layout_times with a capital L, unlike the field name, and must match the
    // row layout exactly.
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
    HomeFixAdapter2.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_top_left = null;
    target.tv_top_left1 = null;
    target.line = null;
    target.layout = null;
    target.rlvProduct = null;
    target.layoutTime = null;
    target.tv_top_left = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tv_kill = null;
    target.iv_top_left = null;
  }
}
