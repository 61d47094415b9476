/*
 * Looks up each child view of a time-slot row by resource id and stores it in the matching field
 * of a SecondKillTimeAdapter.ViewHolder, then clears those fields on unbind. The constructor fills
 * the holder. unbind nulls the fields and the stored target, so a second unbind call throws
 * IllegalStateException.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class SecondKillTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondKillTimeAdapter.ViewHolder target;

  public SecondKillTimeAdapter$ViewHolder_ViewBinding(SecondKillTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the row layout has no view with this id. The quoted field name
    // only labels that error message.
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.lineBottomSelect = Utils.findRequiredViewAsType(source, R.id.line_bottom_select, "field 'lineBottomSelect'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.allLayout, "field 'allLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SecondKillTimeAdapter.ViewHolder target = this.target;
    // The target reference doubles as the "still bound" flag, so it is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineRight = null;
    target.lineBottom = null;
    target.lineBottomSelect = null;
    target.tvState = null;
    target.tvTime = null;
    target.layoutContent = null;
    target.allLayout = null;
  }
}
