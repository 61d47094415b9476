/*
 * Sends a multipart POST through OkGo with a generic okgoCallback and routes the reply to a
 * CallBack. String replies are parsed into the JsonObject or JsonArray hooks, and other reply
 * types reach success(T). On error the callback gets the whole Response. A null body additionally
 * clears DataInfo.uuid, posts an orderViewoOnOffEvent and shows a re-login dialog.
 */
package com.talbedor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.event.orderViewoOnOffEvent;
import com.talbedor.app.okgofile.okgoCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NetUtils {

    /**
     * No common fields are added. Only String, Integer and File values are sent, with Integers
     * sent as text. Any other type, or a null value, is dropped.
     */
    public static <T>  void post(final Context context, String url, HashMap<String, Object> parmaMap, final CallBack callBack) {
        PostRequest postRequest = OkGo.post(url);
        postRequest.headers("Content-Type", "multipart/form-data");

        Set<String> keys = parmaMap.keySet();
        for (String key : keys) {
            if (parmaMap.get(key) instanceof String) {
                postRequest.params(key, "" +parmaMap.get(key) );
            } else if (parmaMap.get(key) instanceof Integer) {
                postRequest.params(key, "" +parmaMap.get(key));
            } else if (parmaMap.get(key) instanceof File) {
                postRequest.params(key, (File) parmaMap.get(key));
            }
        }

        // With NO_CACHE, OkGo does not answer this request from its cache.
        postRequest.cacheMode(CacheMode.NO_CACHE).execute(new okgoCallback<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                T body = response.body();
                if (body instanceof String) {
                    callBack.success((String) body);
                } else {
                    // callBack is a raw CallBack, so this call resolves to success(T), erased to
                    // success(Object).
                    callBack.success(body);
                }
            }

            @Override
            public void onError(Response<T> response) {
                super.onError(response);
                // The whole Response, not its body, is passed. For the same raw-type reason it
                // lands in error(T).
                callBack.error(response);
                // A null body is taken as a lost login. context must be an Activity here, because
                // it is cast for the dialog.
                if (response.body() == null) {
                    //跳转登陆
                    DataInfo.uuid = "";
                    EventBus.getDefault().post(new orderViewoOnOffEvent(true));
                    // onNegative opens LoginActivity without FLAG_ACTIVITY_NEW_TASK, and
                    // onPositive does nothing.
                    DialogUIUtils.showAlert((Activity) context, "提 示", "请重新登录！", "", "", "取消", "登录", false, true, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    }).show();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public static class CallBack<T> {
        public void success(String jsonStr) {
            try {
                JsonParser parser = new JsonParser();
                JsonObject json = parser.parse(jsonStr).getAsJsonObject();
                success(json);
            } catch (Exception e) {
            }
            try {
                JsonParser parser = new JsonParser();
                JsonArray json = parser.parse(jsonStr).getAsJsonArray();
                success(json);
            } catch (Exception e) {
            }
        }

        public void success(T o) {
        }

        public void error(T o) {
        }

        public void error(String json) {
        }

        public void success(JsonObject jsonObject) {
        }

        public void success(JsonArray jsonArray) {
        }
    }
}
