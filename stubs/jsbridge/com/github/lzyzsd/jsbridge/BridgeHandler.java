// Replacement for JsBridge (not served by any registry): only what this app calls.
package com.github.lzyzsd.jsbridge;

/**
 * Handles a message the page sent with WebViewJavascriptBridge.send(data, callback).
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
