/*
 * Static helpers that read the display metrics and system resources of the given context; nothing
 * is cached, so each call reflects the current configuration.
 */
package com.talbedor.app.headerScrollView;

import android.content.Context;

/**
 * Screen sizes and unit conversion for laying out pages with a collapsing header.
 */
public class CommonUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values, e.g. 10 dp
        // at density 2.75 is 27.5 + 0.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The status bar's height in pixels (0 where the system does not say). */
    public static int getBarHeight(Context context) {
        // Looks up the platform's dimension by name; getIdentifier gives 0 when it is not found,
        // so 0 is returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
