/*
 * Shows one fixed web page in a WebView under a title bar: onCreate builds the view, sets the
 * title only for the expected extra and loads the page, and back walks the page's own history
 * before leaving the screen.
 */
package com.talbedor.app.agreement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talbedor.app.R;
import com.talbedor.app.utils.StatusBarUtil;

/**
 * The agreement page of the login screen and the consent dialog. Both open it with the extra
 * "title" "1", the user agreement (《用户协议》), the page VersonActivityV3 opens as the agreement.
 */
public class AgreementActivity extends AppCompatActivity {
    public static final String USER_AGREEMENT_URL = "https://activity.shop.example/xieyi/agreement.html";

    /**
     * Kept as a field because onBackPressed needs it after onCreate.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));
        ImageView ivBack = findViewById(R.id.ivBack);
        TextView titleTv = findViewById(R.id.titleTv);
        webView = findViewById(R.id.webView);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "1" is the only title the callers send.
        if ("1".equals(getIntent().getStringExtra("title"))) {
            // Any other or missing extra leaves the title from the layout; calling equals on the
            // literal also copes with a null extra.
            titleTv.setText("用户协议");
        }
        // Without a WebViewClient, link navigation is handed to another app; with the default
        // client it stays inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(USER_AGREEMENT_URL);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
