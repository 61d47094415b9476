// The app's uploader to the shop's object store (Aliyun OSS). The Aliyun OSS SDK is not served
// here, so the picture goes up with okhttp as a plain HTTP PUT of the file's bytes.
package com.talbedor.app.aliyun;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talbedor.app.network.HttpMoths;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a local picture as object objectKey and tells the handler the outcome in the message's
 * Bundle: "state" "success" with "pic" the object name (a 2xx answer), or "state" "fail".
 * The store is the system property {@link HttpMoths#BASE_PROPERTY} when set, otherwise {@link #URL}.
 */
public class AliyunOSSClientUtil {
    /**
     * Fallback store root, used when the system property is unset; the key is appended after a
     * slash, so objectKey "p/1.jpg" goes to URL + "/p/1.jpg".
     */
    public static final String URL = "https://images.oss.example";
    /**
     * One shared client for all uploads, so they share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Returns at once and reports the outcome to handler later, so handler must not be null.
     */
    public static void upPutImage(Context context, final String objectKey, String localPath, final Handler handler) {
        Request request = new Request.Builder()
                .url(System.getProperty(HttpMoths.BASE_PROPERTY, URL) + "/" + objectKey)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), new File(localPath)))
                .build();
        // enqueue runs the callback on an okhttp worker thread, which is why the result goes
        // through the Handler to reach its Looper's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                send(handler, "fail", objectKey);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any non-2xx status counts as fail, the same as a network error.
                send(handler, response.isSuccessful() ? "success" : "fail", objectKey);
                // Closing releases the connection back to the pool; the response body is never
                // read.
                response.close();
            }
        });
    }

    private static void send(Handler handler, String state, String objectKey) {
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putString("state", state);
        // pic is put for both outcomes, so a fail message also names the object.
        data.putString("pic", objectKey);
        message.setData(data);
        handler.sendMessage(message);
    }
}
