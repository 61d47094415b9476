/*
 * Assigns the five annotated view fields of CommonScanActivity from its layout and clears them
 * again in unbind. It attaches no click listeners, since the activity sets those itself in
 * initView.
 */
package com.talbedor.app;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class CommonScanActivity_ViewBinding implements Unbinder {
  private CommonScanActivity target;

  /**
   * Without a root view the window's decor view is searched, so the layout must already be set.
   */
  public CommonScanActivity_ViewBinding(CommonScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonScanActivity_ViewBinding(CommonScanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is absent or the view has another type.
    target.rescan = Utils.findRequiredViewAsType(source, R.id.service_register_rescan, "field 'rescan'", Button.class);
    target.scan_image = Utils.findRequiredViewAsType(source, R.id.scan_image, "field 'scan_image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.scan_hint = Utils.findRequiredViewAsType(source, R.id.scan_hint, "field 'scan_hint'", TextView.class);
    target.comIvBack = Utils.findRequiredViewAsType(source, R.id.comIvBack, "field 'comIvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonScanActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rescan = null;
    target.scan_image = null;
    target.title = null;
    target.scan_hint = null;
    target.comIvBack = null;
  }
}
