/*
 * Assigns seven views of WebViewV3Activity's layout to its @BindView fields by id, including the
 * task bar views, its icon and its time text, which that activity updates during the countdown.
 * The second constructor does the lookups and fails fast when a required view is missing. unbind
 * sets every field back to null, and the activity calls it in onDestroy.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talbedor.app.R;

public class WebViewV3Activity_ViewBinding implements Unbinder {
  private WebViewV3Activity target;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView, which is the
   * order onCreate follows.
   */
  @UiThread
  public WebViewV3Activity_ViewBinding(WebViewV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewV3Activity_ViewBinding(WebViewV3Activity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_task = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'iv_task'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.task_ll = Utils.findRequiredViewAsType(source, R.id.task_ll, "field 'task_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewV3Activity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.iv_task = null;
    target.tv_time = null;
    target.task_ll = null;
  }
}
