// Replacement for SmartRefreshLayout 1.1.x (not served by any registry): only what this app calls.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * Unit helpers.
 */
public class SmartUtil {

    /** dp to pixels with the system display density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
