// Replacement for SmartRefreshHeader 1.1.x (not served by any registry): only what this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;

/**
 * A refresh header showing a spinning circle on a band of the primary colour: the MaterialHeader
 * on a coloured band.
 */
public class BezierCircleHeader extends MaterialHeader {

    public BezierCircleHeader(Context context) {
        // Shows MaterialHeader's spinning ProgressBar, not the library's drawn bezier wave
        // animation.
        super(context);
        setBackgroundColor(0xFF2196F3);
    }

    /** The first colour is the band, the second tints the circle. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            super.setPrimaryColors(colors[1]);
        }
    }
}
