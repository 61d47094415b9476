// Replacement for RealtimeBlurView (not served by any registry): only what this app calls.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands for a live blur of what lies behind it: it covers its area with a translucent white.
 */
public class RealtimeBlurView extends View {

    private static final int OVERLAY_COLOR = Color.parseColor("#AAFFFFFF");

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only this flat colour, with no blur of the content behind, unlike the library.
        canvas.drawColor(OVERLAY_COLOR);
    }
}
