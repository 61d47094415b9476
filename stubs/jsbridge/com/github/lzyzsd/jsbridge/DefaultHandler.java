// Replacement for JsBridge (not served by any registry): only what this app calls.
package com.github.lzyzsd.jsbridge;

/**
 * The handler for messages no other handler takes: it answers with a fixed text.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
