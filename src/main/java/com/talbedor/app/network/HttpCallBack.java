/*
 * Callback contract for network requests, with separate methods for success, failure message and
 * network error.
 */
package com.talbedor.app.network;

import com.talbedor.app.model.DataReturnModel;

public interface HttpCallBack<T> {
    /**
     * 网络错误时调用的方法
     */
    public void onError();

    public void onComplete();

    public void onSuccess(DataReturnModel model);

    public void onFailure(String str);
}
