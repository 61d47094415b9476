/*
 * Assigns four views from WebViewV3ActivityY's layout to its fields by id and adds no click
 * handling. The second constructor does the lookups and fails fast when a required view is
 * missing. unbind clears the fields again and can run only once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talbedor.app.R;

public class WebViewV3ActivityY_ViewBinding implements Unbinder {
  private WebViewV3ActivityY target;

  /**
   * Uses the window's decor view as the root, so it must run after the content view has been set.
   */
  @UiThread
  public WebViewV3ActivityY_ViewBinding(WebViewV3ActivityY target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewV3ActivityY_ViewBinding(WebViewV3ActivityY target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewV3ActivityY target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
