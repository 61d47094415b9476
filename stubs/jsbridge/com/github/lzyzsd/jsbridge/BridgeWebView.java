// Replacement for JsBridge (not served by any registry): only what this app calls.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A WebView that lets its page talk to the app. After each page load (BridgeWebViewClient) the
 * page gets window.WebViewJavascriptBridge with send(data, callback) (callHandler(name, data,
 * callback) does the same); each message goes to the default handler on the main thread, and
 * the handler's answer goes back to the page's callback.
 */
public class BridgeWebView extends WebView {

    private static final String JS_INTERFACE = "__AppJsBridge__";

    /**
     * In this script, callHandler drops the handler name and registerHandler does nothing, so
     * every message from the page reaches the default handler. In JsBridge, callHandler goes to
     * the Java handler registered under that name, and the page can register handlers for the app
     * to call.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={};var nextId=1;"
            + "window.WebViewJavascriptBridge={"
            + "send:function(data,cb){var id='';if(typeof cb==='function'){id='cb_'+(nextId++);callbacks[id]=cb;}"
            + JS_INTERFACE + ".send(data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);},"
            + "callHandler:function(name,data,cb){this.send(data,cb);},"
            + "registerHandler:function(name,fn){},"
            + "_callback:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}"
            + "};"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "ev.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(ev);"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(this), JS_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Gives the loaded page the WebViewJavascriptBridge object. */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /** Hands a message from the page to the default handler (on the main thread). */
    void dispatchMessage(final String data, final String callbackId) {
        final BridgeHandler handler = defaultHandler;
        if (handler == null) {
            return;
        }
        CallBackFunction function = new CallBackFunction() {
            @Override
            public void onCallBack(final String answer) {
                if (TextUtils.isEmpty(callbackId)) {
                    return;
                }
                final String js = "WebViewJavascriptBridge._callback(" + JSONObject.quote(callbackId)
                        + "," + JSONObject.quote(answer == null ? "" : answer) + ");";
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript(js, null);
                    }
                });
            }
        };
        handler.handler(data, function);
    }

    /**
     * The object the page reaches as window.__AppJsBridge__ (public: the WebView calls it by
     * reflection).
     */
    public static final class JsInterface {
        private final BridgeWebView webView;

        JsInterface(BridgeWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void send(final String data, final String callbackId) {
            webView.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    webView.dispatchMessage(data, callbackId);
                }
            });
        }
    }
}
