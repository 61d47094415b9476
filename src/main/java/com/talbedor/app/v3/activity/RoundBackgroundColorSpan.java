/*
 * Draws a span's text on a filled rounded rectangle in its own colors, then restores the paint's
 * original color.
 */
package com.talbedor.app.v3.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves text width plus 45 px while the box spans width plus 40, leaving 5 px after it.
        // For example, text 100 px wide takes 145 px, the box is 140 px, and the text starts at
        // x+20.
        return (int) paint.measureText(text, start, end) + 45;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        RectF rect = new RectF(x, top + 1, x + (int) paint.measureText(text, start, end) + 40, bottom - 1);
        canvas.drawRoundRect(rect, 15, 15, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 20, y, paint);
        paint.setColor(color);
    }
}
