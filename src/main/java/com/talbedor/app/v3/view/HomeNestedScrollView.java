/*
 * Nested scroll parent that claims an inner child's upward drag for itself until it reaches its
 * own bottom; only the leftover movement reaches the child. Downward drags get NestedScrollView's
 * default handling.
 */
package com.talbedor.app.v3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * The home page's outer scroll view. When a list inside it (the goods pager at the bottom) is
 * pushed up, this view scrolls first until the top part is gone, and only then lets the inner
 * list scroll; pulled down, the inner list returns to its top before this view follows.
 */
public class HomeNestedScrollView extends NestedScrollView {

    public HomeNestedScrollView(Context context) {
        super(context);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // A positive dy means the finger pushes content up; canScrollVertically(1) stays true
        // while this view still has room below.
        if (dy > 0 && canScrollVertically(1)) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Reports only what was actually scrolled. For example, dy 30 with 12 px left gives
            // consumed 12, and the child scrolls the remaining 18.
            consumed[1] = getScrollY() - before;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
