/*
 * Runs as the nested-scroll parent of the inner list. onNestedPreScroll takes each upward finger
 * move for itself while the header still shows, and each downward one once the helper reports the
 * list at its top and the header is partly hidden; what it takes is reported in consumed so the
 * list gets only the rest. onScrollChanged passes every new scroll position, with the current
 * maximum, to the listener.
 */
package com.talbedor.app.headerScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * A page whose header scrolls away before its list does. The list (from the
 * ScrollableContainer) sits below the header: pushed up, this view scrolls until the header is
 * gone, then the list scrolls; pulled down, the list goes back to its top first, then the header
 * comes back. Every scroll of this view is reported to the OnScrollListener.
 */
public class HeaderScrollView extends NestedScrollView {

    private final HeaderScrollHelper helper = new HeaderScrollHelper();
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        /** currentY: how far the header is scrolled away; maxY: how far it can go. */
        void onScroll(int currentY, int maxY);
    }

    public HeaderScrollView(Context context) {
        super(context);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        helper.setCurrentScrollableContainer(container);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    private int getMaxY() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return 0;
        }
        // Maximum scroll is the child's height minus the inner height, e.g. child 2400 px, view
        // 1800 px, no padding gives 600; never below 0.
        return Math.max(0, child.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // dy > 0 means the finger moves up and the content should scroll down.
        int before = getScrollY();
        // canScrollVertically(1) stays true while part of the header is still in view.
        if (dy > 0 && canScrollVertically(1)) {
            // The header goes first.
            scrollBy(0, dy);
        } else if (dy < 0 && helper.isTop() && before > 0) {
            // The list is back at its top: the header comes back.
            scrollBy(0, dy);
        }
        // scrollBy is clamped to the scroll range, so consumed can be less than dy; the list then
        // scrolls by the rest.
        consumed[1] = getScrollY() - before;
        if (consumed[1] == 0) {
            // When this view takes nothing, the default nested handling runs.
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // t is the new scrollY, so currentY runs from 0 to getMaxY.
            onScrollListener.onScroll(t, getMaxY());
        }
    }
}
