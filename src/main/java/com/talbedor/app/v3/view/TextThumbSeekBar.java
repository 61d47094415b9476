/*
 * Seek bar that draws a rounded text tag at the thumb's position after the normal bar has been
 * drawn. setText stores the label and redraws. onMeasure makes the view at least tall enough for
 * the tag unless the parent fixes the height exactly. onDraw places the tag from progress over max
 * and clamps it inside the view.
 */
package com.talbedor.app.v3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar whose thumb carries a short text (for example the share sold, "45%"): a red
 * rounded tag with white text is drawn where the thumb is.
 */
public class TextThumbSeekBar extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The paints and the rect are allocated once and reused by every onDraw, so drawing allocates
     * nothing.
     */
    private final RectF tagRect = new RectF();
    /**
     * Cached display density that turns the dp margins around the text into pixels.
     */
    private final float density;
    /**
     * Empty means no tag is drawn; it is never null, because setText maps null to empty.
     */
    private String text = "";

    public TextThumbSeekBar(Context context) {
        this(context, null);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        // 10 sp: scaledDensity follows the user's font-size setting, unlike density.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        tagPaint.setColor(Color.parseColor("#FFFF4A4A"));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The tag height is the text's ascent-to-descent span plus 4 dp, plus the view's own top
        // and bottom padding.
        int tagHeight = (int) (fm.descent - fm.ascent + 4 * density) + getPaddingTop() + getPaddingBottom();
        // Grows the view only when it is too short and the height is not EXACTLY; resolveSize
        // still caps the result at an AT_MOST limit.
        if (getMeasuredHeight() < tagHeight && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), resolveSize(tagHeight, heightMeasureSpec));
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.length() == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The extra 8 dp gives the text horizontal room inside the tag.
        float tagWidth = textPaint.measureText(text) + 8 * density;
        float tagHeight = fm.descent - fm.ascent + 4 * density;
        int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // A max of 0 places the tag at the left edge instead of dividing by zero.
        float fraction = getMax() > 0 ? (float) getProgress() / getMax() : 0f;
        // For example, with 16 px padding on each side, a width of 216 and progress 45 of 100, the
        // track is 184 and centerX = 16 + 82.8 = 98.8.
        float centerX = getPaddingLeft() + trackWidth * fraction;
        // The tag stays inside the view at both ends.
        centerX = Math.max(tagWidth / 2, Math.min(getWidth() - tagWidth / 2, centerX));
        float centerY = getHeight() / 2f;
        tagRect.set(centerX - tagWidth / 2, centerY - tagHeight / 2, centerX + tagWidth / 2, centerY + tagHeight / 2);
        // A corner radius of half the height rounds the ends fully into a pill.
        canvas.drawRoundRect(tagRect, tagHeight / 2, tagHeight / 2, tagPaint);
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically on
        // centerY.
        canvas.drawText(text, centerX, centerY - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
