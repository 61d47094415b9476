// Replacement for OkGo 3.x (not served by any registry): only what this app calls, sent through okhttp3.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * A Callback whose onStart, onError and onFinish do nothing but report the error's exception;
 * subclasses give onSuccess and convertResponse.
 */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }

    @Override
    public void onFinish() {
    }
}
