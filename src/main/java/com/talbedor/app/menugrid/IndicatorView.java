/*
 * Page indicator for the entrance grid: the owner sets the page count, then the current page, and
 * the view resizes and repaints itself. Dots and gaps are each 6 dp, so its size follows count
 * alone.
 */
package com.talbedor.app.menugrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of small round dots, one per page of the home entrance grid; the dot of the page shown
 * is drawn in the accent colour, the others in grey. It draws its dots itself (unlike
 * imagewatcher.IndicatorView, which is given dot pictures).
 */
public class IndicatorView extends View {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float gap;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 6 dp in pixels, e.g. 12 px at density 2.
        dotSize = 6 * density;
        gap = 6 * density;
        normalPaint.setColor(Color.parseColor("#FFCCCCCC"));
        selectedPaint.setColor(Color.parseColor("#FFFF5000"));
    }

    public void setIndicatorCount(int count) {
        this.count = Math.max(0, count);
        if (current >= this.count) {
            // Shrinking the count below the current index resets it to the first dot: current 4
            // with a new count of 3 becomes 0.
            current = 0;
        }
        // requestLayout is needed because the measured width depends on count; invalidate alone
        // would keep the old width.
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int index) {
        // Out-of-range indexes are ignored without a redraw, including every index while count is
        // 0.
        if (index >= 0 && index < count) {
            current = index;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With count 3 at density 2, width is 3×12 + 2×12 = 60 px plus horizontal padding; count 0
        // gives padding only.
        int width = (int) (count * dotSize + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = count * dotSize + Math.max(0, count - 1) * gap;
        // The dots are centred in the view.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = dotSize / 2f;
        for (int i = 0; i < count; i++) {
            // Centres step by dotSize + gap; in the count-3 example they sit at startX + 6, + 30
            // and + 54.
            float cx = startX + i * (dotSize + gap) + radius;
            canvas.drawCircle(cx, cy, radius, i == current ? selectedPaint : normalPaint);
        }
    }
}
