package com.talbedor.app.utils;

import android.view.View;

/**
 * Lets only the first of quick repeated clicks on the same view through.
 */
public class ClickHelper {
    private static final long INTERVAL = 1000;
    private static View lastView;
    private static long lastTime;

    public interface Callback {
        void onClick(View view);
    }

    /**
     * Runs the callback unless the same view was clicked less than a second before.
     */
    public static void onlyFirstSameView(View view, Callback callback) {
        long now = System.currentTimeMillis();
        if (view == lastView && now - lastTime < INTERVAL) {
            return;
        }
        lastView = view;
        lastTime = now;
        callback.onClick(view);
    }
}
