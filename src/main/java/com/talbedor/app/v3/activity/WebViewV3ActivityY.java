/*
 * Shows one fixed web page in a BridgeWebView under a toolbar. The toolbar's title starts as 隐私政策
 * and can be replaced by the page's own title. Links open inside the same view, and both the
 * toolbar back button and the back key step back through the page history before closing the
 * screen. ButterKnife binds the views in onCreate and releases them in onDestroy.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talbedor.app.R;
import com.talbedor.app.utils.StatusBarUtil;

/**
 * The privacy policy page (《隐私政策》 links of the login screen and the consent dialog): the
 * WebViewV3Activity screen without its extras, task timer and JS bridge, always on one fixed page.
 */
public class WebViewV3ActivityY extends AppCompatActivity {
    /**
     * Beside the agreement pages that VersonActivityV3 opens.
     */
    public static final String PRIVACY_URL = "https://activity.shop.example/xieyi/privacy.html";

    Unbinder bind;
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_v3);
        bind = ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // The layout is shared with WebViewV3Activity; the task timer strip is not used here.
        View taskLl = findViewById(R.id.task_ll);
        // The lookup can return null when the layout has no such view, so the strip is hidden only
        // when it is found.
        if (taskLl != null) {
            taskLl.setVisibility(View.GONE);
        }
        toolbarTitle.setText("隐私政策");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView instead of being passed to another
                // app, so the back handling below can walk back through it.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title that appears inside the page's URL is taken to be just the address and
                // is ignored. For example, a reported title equal to the page's file name keeps
                // 隐私政策 in the toolbar.
                if (!TextUtils.isEmpty(title) && view.getUrl() != null && !view.getUrl().contains(title)) {
                    toolbarTitle.setText(title);
                }
            }
        });
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webView.loadUrl(PRIVACY_URL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the page history first; only when there is none does it fall through
        // to the default, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
