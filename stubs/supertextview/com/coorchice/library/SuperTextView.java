// Replacement for SuperTextView (not served by any registry): only what this app calls.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that can draw a thin outline in a given colour (setStrokeColor). No outline is
 * drawn until a stroke colour is set.
 */
public class SuperTextView extends TextView {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawStroke;

    public SuperTextView(Context context) {
        super(context);
        init();
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    public SuperTextView setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        drawStroke = true;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawStroke) {
            float half = strokePaint.getStrokeWidth() / 2f;
            float radius = getHeight() / 2f;
            canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, radius, radius, strokePaint);
        }
        super.onDraw(canvas);
    }
}
