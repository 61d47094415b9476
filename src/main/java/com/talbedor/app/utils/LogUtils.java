package com.talbedor.app.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
