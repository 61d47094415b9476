/*
 * Sends form or JSON POST requests through OkGo and passes the reply to a CallBack subclass. post
 * builds a multipart request from shared DataInfo fields plus the caller's map, and treats certain
 * bodies as a logged-out signal. postJson sends the map as JSON and passes every reply on
 * unchecked. CallBack parses the reply into a JsonObject or JsonArray and dispatches it to
 * overridable no-op hooks.
 */
package com.talbedor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.talbedor.app.LoginActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NetUtil {
    /**
     * Common fields are added before the caller's entries. Both locate and locateId carry
     * DataInfo.locateId.
     */
    public static void post(final Context context, final String url, Map<String, ?> parmaMap, final CallBack callBack) {
        PostRequest postRequest = OkGo.post(url);
        postRequest.headers("Content-Type", "multipart/form-data");
        postRequest.params("os", "android");
        postRequest.params("locate", DataInfo.locateId);
        postRequest.params("locateId", DataInfo.locateId);
        // uuid is sent only when it is neither null nor empty.
        if (!TextUtils.isEmpty(DataInfo.uuid)) {
            postRequest.params("uuid", DataInfo.uuid);
        }
        postRequest.params("la", DataInfo.LA);
        postRequest.params("lo", DataInfo.LO);
        postRequest.params("version", DataInfo.version_name);
        Set<String> keys = parmaMap.keySet();
        for (String key : keys) {
            // An Integer stays numeric and a File becomes a file part. Anything else, null
            // included, is sent as text: a Long 5 becomes "5" and null becomes "null".
            if (parmaMap.get(key) instanceof String) {
                postRequest.params(key, parmaMap.get(key) + "");
            } else if (parmaMap.get(key) instanceof Integer) {
                postRequest.params(key, (Integer) parmaMap.get(key));
            } else if (parmaMap.get(key) instanceof File) {
                postRequest.params(key, (File) parmaMap.get(key));
            } else {
                postRequest.params(key, parmaMap.get(key) + "");
            }
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Three exact bodies mean logged out: 'login' with its single quotes, an empty
                // JSON object, and {"state":"login"}. Anything else, even an empty body, goes to
                // success.
                if ("'login'".equals(response.body()) || "{}".equals(response.body()) || "{\"state\":\"login\"}".equals(response.body())) {
                    callBack.nologin("1");
                    //去登录
                    if (!url.contains("user/cart/newInfo") && !url.contains("new/order")) {
                        Intent intent = new Intent();
                        intent.setClass(context, LoginActivity.class);
                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
                        // a non-Activity context.
                        if (!(context instanceof Activity))
                            intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }else{
                    callBack.success(response.body());
                    Log.i(">>>>", ">>>" + response.body());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.error(response.body());
            }
        });
    }

    public static void postJson(final Context context, String url, HashMap<String, Object> parmaMap, final CallBack callBack) {
        PostRequest postRequest = OkGo.post(url);
        postRequest.headers("Content-Type", "application/json");
        if (!TextUtils.isEmpty(DataInfo.token)) {
            postRequest.headers("token", DataInfo.token);
        }
        // These entries are written into the caller's own map, so they remain there after the
        // call.
        parmaMap.put("os", "android");
        parmaMap.put("locate", DataInfo.locateId);
        parmaMap.put("la", DataInfo.LA);
        parmaMap.put("lo", DataInfo.LO);
        try {
            String json = new Gson().toJson(parmaMap);
            Log.i(">>>", ">>" + json);
            postRequest.upJson(json);
        } catch (Exception e) {
            e.printStackTrace();
            // If serialization fails, a toast is shown, but the request below still runs without
            // the JSON body.
            Toast.makeText(context, "JSON转换错误", Toast.LENGTH_SHORT).show();
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.success(response.body());

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.error(response.body());
            }
        });
    }


    public static class CallBack {
        public void success(String jsonStr) {
            // The reply is parsed twice. An object reaches success(JsonObject), and the later
            // array attempt then fails silently. An array fails the first attempt and reaches
            // success(JsonArray). Non-JSON text reaches neither, and exceptions thrown inside the
            // hooks are swallowed as well.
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

        public void success(JsonObject jsonObject) {
        }

        public void success(JsonArray jsonArray) {
        }

        public void error(String json) {
        }

        public void nologin(String isLogin) {
        }
    }

}
