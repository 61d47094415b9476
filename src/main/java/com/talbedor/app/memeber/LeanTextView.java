/*
 * Turns only the drawing of an ordinary TextView about its centre; measuring and layout still use
 * the level text.
 */
package com.talbedor.app.memeber;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label drawn slanted (a corner badge on a recharge option).
 */
public class LeanTextView extends AppCompatTextView {

    /**
     * Negative angles turn counter-clockwise on an Android canvas, so the text rises from left to
     * right.
     */
    private static final float DEGREES = -45f;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore bracket the rotation so it does not carry over to later drawing on the
        // same canvas.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
