/*
 * Connects SelectPayCodeActivity's layTitle field to the view with id layTitle and can later
 * disconnect it. The one-argument constructor searches the activity's window decor view. unbind
 * clears both the field and the held target, so a second unbind throws IllegalStateException.
 */
package com.talbedor.app.intentpage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class SelectPayCodeActivity_ViewBinding implements Unbinder {
  private SelectPayCodeActivity target;

  @UiThread
  public SelectPayCodeActivity_ViewBinding(SelectPayCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayCodeActivity_ViewBinding(SelectPayCodeActivity target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the id is missing or
    // the view is not a LinearLayout.
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.layTitle, "field 'layTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layTitle = null;
  }
}
