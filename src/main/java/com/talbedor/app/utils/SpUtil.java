/*
 * Wraps one private SharedPreferences file behind static typed getters and putters. Every call
 * looks the file up again through the given Context, so any Context of the app reads and writes
 * the same values.
 */
package com.talbedor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (login, location, ad cache) in one SharedPreferences file.
 * getString without a default gives null for a key never stored.
 */
public class SpUtil {
    /**
     * Renaming this starts an empty store; values written under the old name are no longer read.
     */
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the value, but a process death before the write can lose it.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key in the file, not only the login values, so location and cached data go as
     * well.
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
