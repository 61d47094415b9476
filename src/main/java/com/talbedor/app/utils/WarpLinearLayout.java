/*
 * A flow layout: onMeasure walks the visible children and packs them into rows to find the total
 * size, and onLayout repeats the same walk to place them, so the two wrap rules must stay in step.
 * Children need MarginLayoutParams, which the generateLayoutParams overrides supply. GONE children
 * are skipped in both passes and take no spacing.
 */
package com.talbedor.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child would not fit
 * (labels, search tags, avatars). Children are spaced 8dp apart both ways.
 */
public class WarpLinearLayout extends ViewGroup {

    /**
     * 8dp in pixels, used both between children in a row and between rows.
     */
    private final int spacing;

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit everything fits on one row; otherwise the padding is taken off, so
        // the wrap test compares against the content width only.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measured with the parent's own specs and nothing marked as used, so a child may be
            // as wide as the content area minus its margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps the first child of a row on that row even when it alone is too
            // wide. E.g. content width 300, spacing 24, row at 200: a 90-wide child needs 314 and
            // wraps; a 70-wide one needs 294 and stays.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here; with no visible
        // children both sizes stay at just the padding.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the wanted size at an AT_MOST limit and takes an EXACTLY size as given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in the view's own coordinates, since l and r are in the parent's.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x already includes the spacing after the previous child, so this test matches
            // onMeasure's: with padding p, x = p + 224 after a 200-wide row, and a 90 child
            // reaches p + 314 against p + 300 and wraps.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // The spacing is added after every child, including the last one in a row; it is
            // simply dropped when the row wraps.
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap-content MarginLayoutParams, so the casts in
        // onMeasure and onLayout hold.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting plain LayoutParams makes addView convert them through
        // generateLayoutParams(LayoutParams), which keeps the MarginLayoutParams cast valid.
        return p instanceof MarginLayoutParams;
    }
}
