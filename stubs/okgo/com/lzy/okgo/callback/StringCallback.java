// Replacement for OkGo 3.x (not served by any registry): only what this app calls, sent through okhttp3.
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/**
 * A callback whose body is the response text.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        try {
            return body == null ? null : body.string();
        } finally {
            response.close();
        }
    }
}
