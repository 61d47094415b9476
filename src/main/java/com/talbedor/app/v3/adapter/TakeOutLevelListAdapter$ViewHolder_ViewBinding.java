/*
 * Binds the six view fields of a TakeOutLevelListAdapter.ViewHolder to views found under a row's
 * root view, and later clears them. The constructor looks up each field by resource id and
 * expected type. unbind drops the holder reference and every field, so the holder's views must not
 * be used after that.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class TakeOutLevelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get set. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private TakeOutLevelListAdapter.ViewHolder target;

  @UiThread
  public TakeOutLevelListAdapter$ViewHolder_ViewBinding(TakeOutLevelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given class; otherwise the
    // library throws, naming the field in the message.
    target.ivLevelCheck = Utils.findRequiredViewAsType(source, R.id.iv_takeout_level_check, "field 'ivLevelCheck'", ImageView.class);
    target.dataItemValue = Utils.findRequiredViewAsType(source, R.id.iv_takeout_level_logo, "field 'dataItemValue'", ImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_takeout_level_name, "field 'tvLevelName'", TextView.class);
    target.lineCheck = Utils.findRequiredView(source, R.id.view_check, "field 'lineCheck'");
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.tl_takeout_levle_item, "field 'rlItem'", RelativeLayout.class);
    target.rlLogoBg = Utils.findRequiredViewAsType(source, R.id.rl_takeout_level_bg, "field 'rlLogoBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutLevelListAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLevelCheck = null;
    target.dataItemValue = null;
    target.tvLevelName = null;
    target.lineCheck = null;
    target.rlItem = null;
    target.rlLogoBg = null;
  }
}
