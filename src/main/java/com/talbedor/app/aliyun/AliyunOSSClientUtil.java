// Stand-in for the app's Aliyun OSS uploader. OSS is an outside service (a cloud object store
// reached with the Aliyun OSS SDK and server-issued STS credentials) that this build can't use,
// so every upload is reported as failed, the way the callers' handlers expect a failure.
package com.talbedor.app.aliyun;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Uploads a local picture as object objectKey and tells the handler the outcome in the message's
 * Bundle: "state" "success" with "pic" the object name, or "state" "fail".
 */
public class AliyunOSSClientUtil {

    public static void upPutImage(Context context, String objectKey, String localPath, Handler handler) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putString("state", "fail");
        data.putString("pic", objectKey);
        message.setData(data);
        handler.sendMessage(message);
    }
}
