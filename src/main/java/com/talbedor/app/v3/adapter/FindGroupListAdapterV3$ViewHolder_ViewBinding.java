/*
 * Connects the name text, the underline view and the clickable layout of a group tab row to its
 * holder, and clears them on unbind, which can be called only once.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class FindGroupListAdapterV3$ViewHolder_ViewBinding implements Unbinder {
  private FindGroupListAdapterV3.ViewHolder target;

  @UiThread
  public FindGroupListAdapterV3$ViewHolder_ViewBinding(FindGroupListAdapterV3.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped view throws when the holder is created, and the message names the
    // field.
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLevelName'", TextView.class);
    // lineCheck is looked up as a plain View, so the line can be any view type in the layout.
    target.lineCheck = Utils.findRequiredView(source, R.id.line, "field 'lineCheck'");
    target.relayout = Utils.findRequiredViewAsType(source, R.id.relayout, "field 'relayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindGroupListAdapterV3.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevelName = null;
    target.lineCheck = null;
    target.relayout = null;
  }
}
