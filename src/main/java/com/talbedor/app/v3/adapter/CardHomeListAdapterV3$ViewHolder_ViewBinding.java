/*
 * Binds the five views of a CardHomeListAdapterV3 row holder by resource id, and clears them
 * again. The constructor looks up each view in the row's root view and casts it to the field's
 * type. If an id is missing or has the wrong type, it fails with a message naming the field.
 * unbind nulls the same five fields and may run only once per binding.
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

public class CardHomeListAdapterV3$ViewHolder_ViewBinding implements Unbinder {
  private CardHomeListAdapterV3.ViewHolder target;

  @UiThread
  public CardHomeListAdapterV3$ViewHolder_ViewBinding(CardHomeListAdapterV3.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument is used only in the failure message when the id is absent, so it should
    // name the field being filled.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.ivCardSelect = Utils.findRequiredViewAsType(source, R.id.iv_card_select, "field 'ivCardSelect'", ImageView.class);
    target.ivCardNormal = Utils.findRequiredViewAsType(source, R.id.iv_card_normal, "field 'ivCardNormal'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHomeListAdapterV3.ViewHolder target = this.target;
    // The target is read into a local and the field is nulled before the holder's fields are
    // cleared. A second unbind therefore finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.ivCardSelect = null;
    target.ivCardNormal = null;
    target.tvNum = null;
    target.rlItem = null;
  }
}
