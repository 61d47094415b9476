/*
 * Connects a screen showing HTML content to its activity: it stores a title text view and a
 * WebView in the target's fields and routes back-button clicks, debounced, to the target's
 * onViewClicked. unbind nulls both fields, removes the listener and throws if called twice.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

public class TextHtmlActivityV3_ViewBinding implements Unbinder {
  private TextHtmlActivityV3 target;

  private View ivBackClick;

  public TextHtmlActivityV3_ViewBinding(TextHtmlActivityV3 target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TextHtmlActivityV3_ViewBinding(final TextHtmlActivityV3 target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back button is looked up only for its listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TextHtmlActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails fast instead of resetting views again.
    this.target = null;

    target.titleTv = null;
    target.webView = null;

    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
