package com.talbedor.app.utils;

import android.content.Context;

/**
 * dp / px conversion with the display density.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
