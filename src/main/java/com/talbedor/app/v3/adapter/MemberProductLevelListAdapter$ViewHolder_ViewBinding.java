/*
 * Looks up the tab name text and the clickable container by id for a
 * MemberProductLevelListAdapter.ViewHolder, and sets both fields to null on unbind. A second
 * unbind throws because the target reference has already been cleared.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class MemberProductLevelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberProductLevelListAdapter.ViewHolder target;

  @UiThread
  public MemberProductLevelListAdapter$ViewHolder_ViewBinding(
      MemberProductLevelListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has another type.
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.tl_levle_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberProductLevelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevelName = null;
    target.rlItem = null;
  }
}
