/*
 * Draws five copies of one drawable side by side, fully opaque up to the score and faded after it,
 * and sizes itself from a density-scaled star size and gap plus padding. The score lives in value:
 * setValue clamps it to 0..5, while touch moves it to the star under the finger (1..5). It redraws
 * and notifies the listener only when the value changes. Drawing reuses one mutated drawable for
 * all five stars, so onDraw restores its alpha when it is done.
 */
package com.talbedor.app.fitsystemwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talbedor.app.R;

/**
 * A row of five stars showing a score from 0 to 5. A tap or drag on a star sets the score to that
 * star and tells the listener. Stars up to the score use the selected drawable; the others show
 * the same drawable faded.
 */
public class StarView extends View {

    private static final int STAR_COUNT = 5;
    /**
     * Alpha out of 255 used for stars above the score.
     */
    private static final int FADED_ALPHA = 60;

    private Drawable selectedDrawable;
    private final int starSize;
    private final int gap;
    /**
     * Score kept in 0..5; a touch never sets it below 1.
     */
    private int value;
    private OnSeletedListener onSeletedListener;

    public interface OnSeletedListener {
        void onSeleted(int value);
    }

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 20 dp stars with 6 dp between them; both are rounded down to whole pixels.
        starSize = (int) (20 * density);
        gap = (int) (6 * density);
        selectedDrawable = ContextCompat.getDrawable(context, R.mipmap.starimg);
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(STAR_COUNT, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        invalidate();
    }

    public void setOnSeletedListener(OnSeletedListener listener) {
        onSeletedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps, e.g. density 2 gives 5·40 + 4·12 = 248 px plus horizontal
        // padding; resolveSize then fits this to the parent's spec.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * gap;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedDrawable == null) {
            return;
        }
        int top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (starSize + gap);
            // mutate hands back the same drawable each time, so one drawable is moved, tinted and
            // drawn five times in a row rather than five drawables being kept.
            Drawable star = selectedDrawable.mutate();
            star.setBounds(left, top, left + starSize, top + starSize);
            star.setAlpha(i < value ? 255 : FADED_ALPHA);
            star.draw(canvas);
        }
        // The shared drawable is left opaque, so the last star's alpha does not carry over to
        // other uses of it.
        selectedDrawable.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN) {
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking a sideways drag across the stars.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            // The star under the finger, counting the gap after a star as part of it.
            int index = (int) ((event.getX() - getPaddingLeft()) / (starSize + gap)) + 1;
            // E.g. star 40 px, gap 12 px, no padding: x = 60 gives 60/52 = 1, plus 1 = star 2. A
            // touch left of the first star truncates to 0 and becomes 1; a touch past the last
            // star is clamped to 5.
            index = Math.max(1, Math.min(STAR_COUNT, index));
            // A drag within one star changes nothing, so the listener fires once per new star and
            // not on every move.
            if (index != value) {
                value = index;
                invalidate();
                if (onSeletedListener != null) {
                    onSeletedListener.onSeleted(value);
                }
            }
            return true;
        }
        // Cancel is consumed; any other action gets View's default handling.
        return action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
