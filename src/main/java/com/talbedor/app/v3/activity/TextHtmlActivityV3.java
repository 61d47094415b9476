/*
 * Shows a title and an HTML body passed as the extras "title" and "text", loading the body as data
 * into a WebView instead of from an address. ButterKnife binds the views in onCreate before
 * initView reads them, and the binding is released in onDestroy.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbedor.app.R;
import com.talbedor.app.utils.StatusBarUtil;

/**
 * Shows a server-configured rich text (home jump type 15): the extras "title" and "text" (HTML).
 */
public class TextHtmlActivityV3 extends BaseV3Activity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.webView)
    WebView webView;
    Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_html_v3);
        bind = ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        initView();
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        String text = getIntent().getStringExtra("text");
        titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        // With an empty base URL the HTML is loaded as data with no origin of its own. A missing
        // text loads an empty page instead of passing null.
        webView.loadDataWithBaseURL("", TextUtils.isEmpty(text) ? "" : text, "text/html", "UTF-8", "");
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
