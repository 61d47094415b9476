/*
 * Shows one of several fixed web pages in a WebView, chosen by the "i" int extra of the launching
 * intent, with a loading dialog and a progress bar. onCreate sets the layout and title, then looks
 * up the views through initView. On Android M and above it requests location permission when
 * coarse location is not granted. It then picks the URL and configures JavaScript, DOM storage and
 * two clients. The WebViewClient keeps link navigation in this WebView and closes the loading
 * dialog when a page finishes. The WebChromeClient drives the progress bar.
 */
package com.talbedor.app;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dou361.dialogui.DialogUIUtils;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.utils.DataInfo;

public class WebActivity extends BaseActivity {
    /**
     * Assigned in initView; left package-private rather than private.
     */
    WebView web;
    private Boolean isLoadUrl = false;
    private ProgressBar progressBar;

    @Override
    public void initLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setBaseTitle("优选商城", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));

        // Must run before web and progressBar are used below and inside the clients.
        initView();
        // A missing extra gives 0, which matches no branch, so no page is loaded and the loading
        // dialog stays until a page finishes.
        final int intExtra = getIntent().getIntExtra("i", 0);
        //动态权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            int i = ContextCompat.checkSelfPermission(WebActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // 权限是否已经 授权 GRANTED---授权  DENIED---拒绝
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(WebActivity.this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},1);
                ActivityCompat.requestPermissions(WebActivity.this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
            }
        }

        // Declared final so the anonymous WebViewClient can capture it and dismiss it in
        // onPageFinished.
        final Dialog diaMsg = DialogUIUtils.showLoading(this, "", false, true, true, false).show();
        if (intExtra == 1) {
            if (web != null) {
                // The locateId value is read once, at the moment this URL is built.
                web.loadUrl("http://ha.shop.example/wap/shop/shangJiaRuZhu?locateId=" + DataInfo.locateId);
            }
        } else if (intExtra == 2) {
            if (web != null) {
                web.loadUrl("http://ha.shop.example/wap/shop/qiShouZhaoMu?locateId=" + DataInfo.locateId);
            }
        } else if (intExtra == 3) {
            if (web != null) {
                web.loadUrl("http://dc.docs.example/xieyi/vipservice.html");
            }
        } else if (intExtra == 4) {
            if (web != null) {
                web.loadUrl("http://dc.docs.example/xieyi/vipservice.html");
            }
        } else if (intExtra == 5) {
            if (web != null) {
                web.loadUrl("http://dc.docs.example/xieyi/vipprotocol.html");
            }
        }else if (intExtra == 6) {
            if (web != null) {
                web.loadUrl("https://activity.docs.example/xieyi/us.html");
            }
        }else if (intExtra == 7) {
            if (web != null) {
                web.loadUrl("http://qltest.docs.example:9092/qinglong/wap/index.html");
            }
        }

        web.getSettings().setJavaScriptEnabled(true); // 设置支持Javascript

        web.getSettings().setDomStorageEnabled(true); // 启用DOM存储
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every clicked link inside this
                // WebView rather than passing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs for every finished page, not only the first, so later navigations also call
                // dismiss on this same dialog.
                DialogUIUtils.dismiss(diaMsg);

            }

        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. At 100 the bar is set to GONE and nothing here
                // makes it visible again, so later pages show no bar.
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Looks up views in activity_web by id, so it has to follow setContentView.
     */
    private void initView() {
        web = (WebView) findViewById(R.id.web);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }
}
