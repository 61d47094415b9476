// Replacement for OkGo 3.x (not served by any registry): only what this app calls, sent through okhttp3.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Receives a request's progress: onStart, then onSuccess or onError, then onFinish, all on the
 * main thread. convertResponse turns the HTTP response into the body, on a background thread.
 */
public interface Callback<T> {

    /**
     * Unlike OkGo's Callback, this one has no cache-hit or upload and download progress methods,
     * so no such events are ever reported.
     */
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
