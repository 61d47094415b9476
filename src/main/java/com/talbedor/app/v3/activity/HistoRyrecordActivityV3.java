/*
 * Keeps a newest-first, duplicate-free list of search texts as one JSON array string in
 * app-private preferences. Each read parses the stored string again, and each save reads, reorders
 * and writes back the whole list.
 */
package com.talbedor.app.v3.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talbedor.app.GApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history of SearchActivityV3, newest first and without duplicates. Nothing starts it
 * as a screen; it only keeps the list. The list is stored as a JSON array in the preference file
 * "superservice_ly", the file SearchActivityV3's "clear history" empties.
 */
public class HistoRyrecordActivityV3 {

    private static final String PREFERENCE_NAME = "superservice_ly";
    private static final String KEY_SEARCH_HISTORY = "search_history";

    /**
     * Uses the application context, so these static methods need no activity.
     */
    private static SharedPreferences sp() {
        return GApp.getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new list each time (never null), so the caller may keep it while the history changes.
     */
    public static List<String> getSearchHistory() {
        List<String> list = new ArrayList<>();
        // A missing key gives null, which yields an empty list.
        String json = sp().getString(KEY_SEARCH_HISTORY, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                // A value that fails to parse is caught below, and the result stays empty.
                List<String> stored = JSON.parseArray(json, String.class);
                if (stored != null) {
                    list.addAll(stored);
                }
            } catch (Exception e) {
                // An unreadable value counts as no history.
            }
        }
        return list;
    }

    /**
     * Puts the text first; an earlier copy of the same text is removed. Blank text is not kept.
     */
    public static void saveSearchHistory(String text) {
        if (text == null || TextUtils.getTrimmedLength(text) == 0) {
            return;
        }
        List<String> list = getSearchHistory();
        // Removes the first equal entry. Since saves keep the list free of duplicates, that is the
        // only copy. For example, ["b","a"] saving "a" becomes ["a","b"].
        list.remove(text);
        list.add(0, text);
        // commit() writes synchronously on the calling thread; its success result is not checked.
        sp().edit().putString(KEY_SEARCH_HISTORY, JSON.toJSONString(list)).commit();
    }
}
