// Replacement for JsBridge (not served by any registry): only what this app calls.
package com.github.lzyzsd.jsbridge;

/**
 * Sends a handler's answer back to the page's JavaScript callback.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
