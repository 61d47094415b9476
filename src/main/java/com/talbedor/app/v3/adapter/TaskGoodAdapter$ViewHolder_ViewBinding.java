/*
 * Binds the eight view fields of a TaskGoodAdapter.ViewHolder, including the SuperTextView cart
 * badge, to views under a row's root view, and clears them again. The constructor looks up each
 * field by resource id and expected type. unbind drops the holder reference and then nulls every
 * field, so the holder's views must not be touched afterwards.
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

import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;

public class TaskGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which marks the bindings as cleared.
   */
  private TaskGoodAdapter.ViewHolder target;

  @UiThread
  public TaskGoodAdapter$ViewHolder_ViewBinding(TaskGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class, quoting the field name.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'ivPic'", ImageView.class);
    target.AddCart = Utils.findRequiredViewAsType(source, R.id.addCart, "field 'AddCart'", ImageView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.memeberImg, "field 'ivActivity'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'tvName'", TextView.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvActivityPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.linear_layout_click, "field 'layoutClick'", RelativeLayout.class);
    target.tvgoodsNum = Utils.findRequiredViewAsType(source, R.id.tvgoodsNum, "field 'tvgoodsNum'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskGoodAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.AddCart = null;
    target.ivActivity = null;
    target.tvName = null;
    target.tvActivityPrice = null;
    target.tvPrice = null;
    target.layoutClick = null;
    target.tvgoodsNum = null;
  }
}
