/*
 * Assigns the six views of one GroupDivideNumPeoAdapter.ViewHolder by resource id and type, and
 * unbind sets them back to null. The holder's constructor creates this through ButterKnife.bind.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class GroupDivideNumPeoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks this binding as already released.
   */
  private GroupDivideNumPeoAdapter.ViewHolder target;

  public GroupDivideNumPeoAdapter$ViewHolder_ViewBinding(GroupDivideNumPeoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs, using the quoted field
    // name in the message. The selection overlay comes from iv_logo_group_select.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivLogoSelect = Utils.findRequiredViewAsType(source, R.id.iv_logo_group_select, "field 'ivLogoSelect'", ImageView.class);
    target.tv_tz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tv_tz'", TextView.class);
    target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.ll_beans = Utils.findRequiredViewAsType(source, R.id.ll_beans, "field 'll_beans'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupDivideNumPeoAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivLogoSelect = null;
    target.tv_tz = null;
    target.tvBeans = null;
    target.tv_coupon = null;
    target.ll_beans = null;
  }
}
