/*
 * Connects the view fields of `CouponHelpHomeAdapter.ViewHolder` to the views in a row layout and
 * later releases them. The constructor looks up each view by id in the given root and stores it,
 * cast to the field's type. `unbind` must be called at most once after that; it clears the stored
 * holder and sets every bound field to null.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class CouponHelpHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponHelpHomeAdapter.ViewHolder target;

  /**
   * `findRequiredViewAsType` fails with an error naming the quoted field if an id is missing from
   * `source` or has the wrong view type, so the layout must contain all fourteen ids.
   */
  public CouponHelpHomeAdapter$ViewHolder_ViewBinding(CouponHelpHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", TextView.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.layoutSeekbar = Utils.findRequiredViewAsType(source, R.id.layout_seekbar, "field 'layoutSeekbar'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvSeekbar = Utils.findRequiredViewAsType(source, R.id.tv_seekbar, "field 'tvSeekbar'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AppCompatSeekBar.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponHelpHomeAdapter.ViewHolder target = this.target;
    // A second `unbind` throws, because `target` is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvName = null;
    target.tvContent = null;
    target.btnText = null;
    target.layoutBtn = null;
    target.layoutTime = null;
    target.layoutSeekbar = null;
    target.tvNum = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvSeekbar = null;
    target.seekbar = null;
    target.ivRight = null;
  }
}
