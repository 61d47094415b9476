// Replacement for OkGo 3.x (not served by any registry): only what this app calls, sent through okhttp3.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread helper.
 */
public class HttpUtils {

    private static Handler mainHandler;

    /** Runs the runnable on the main thread (posted, so after the caller's current work). */
    public static void runOnUiThread(Runnable runnable) {
        synchronized (HttpUtils.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }
}
