/*
 * Holds progress as a float from 0 to 100 and redraws from it. setCurrentProgress jumps straight
 * there and sets the label, while setProgressWithAnimation runs a one-second animator from 0 that
 * writes progress and invalidates on every frame. Both setters, and detaching, cancel any running
 * animator first, so only one source writes progress at a time.
 */
package com.talbedor.app.fitsystemwindow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal bar filled to a percentage (0 to 100), with a label (for example the
 * current price) drawn above the end of the filled part.
 */
public class HorizontalProgressBar extends View {

    private static final long ANIM_MS = 1000;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Pixels per dp, used to turn the 4 dp gap and the 8 dp bar into pixels.
     */
    private final float density;

    private float progress;
    private String text = "";
    private ValueAnimator animator;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#FFE0E0E0"));
        progressPaint.setColor(Color.parseColor("#FFFF4A4A"));
        textPaint.setColor(Color.parseColor("#FFFF4A4A"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets the label and shows the bar at once at the given percentage. */
    public void setCurrentProgress(int progress, String text) {
        this.text = text == null ? "" : text;
        cancelAnimation();
        this.progress = clamp(progress);
        invalidate();
    }

    /** Fills the bar from empty up to the given percentage. */
    public void setProgressWithAnimation(int progress) {
        cancelAnimation();
        // Always starts from 0, not from the current fill, and leaves the label unchanged.
        animator = ValueAnimator.ofFloat(0, clamp(progress));
        animator.setDuration(ANIM_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                HorizontalProgressBar.this.progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private static float clamp(int value) {
        // For example, -5 becomes 0 and 150 becomes 100.
        return Math.max(0, Math.min(100, value));
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height is the text line plus a 4 dp gap plus the 8 dp bar: at density 2 with a 30 px
        // line that is 30 + 8 + 16 = 54, plus padding.
        int wanted = (int) (fm.descent - fm.ascent + 4 * density + 8 * density)
                + getPaddingTop() + getPaddingBottom();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // wrap_content takes all the room offered.
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float barHeight = 8 * density;
        float bottom = getHeight() - getPaddingBottom();
        float top = bottom - barHeight;
        float radius = barHeight / 2;

        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // For example, left 0, right 400 and progress 25 put the end at 100.
        float end = left + (right - left) * progress / 100f;
        if (end > left) {
            // With less than one bar height of fill, the fill is widened to a bar-height circle so
            // its rounded ends keep their shape.
            rect.set(left, top, Math.max(end, left + barHeight), bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }

        if (text.length() > 0) {
            float textWidth = textPaint.measureText(text);
            // Centres the label on the fill end but keeps it inside the bar: with a 60 px label,
            // an end of 100 gives x 70, and an end of 380 on a 400-wide bar gives 340.
            float x = Math.max(left, Math.min(end - textWidth / 2, right - textWidth));
            // The baseline is lifted by the descent so the lowest glyph sits 4 dp above the bar.
            float y = top - 4 * density - textPaint.getFontMetrics().descent;
            canvas.drawText(text, x, y, textPaint);
        }
    }
}
