/*
 * Stores the current ScrollableContainer and answers isTop for HeaderScrollView, which lets the
 * header come back only once the inner list is at its top.
 */
package com.talbedor.app.headerScrollView;

import android.view.View;

/**
 * Knows the list inside a HeaderScrollView (given by a ScrollableContainer) and whether that
 * list is scrolled to its top.
 */
public class HeaderScrollHelper {

    /** A page part that holds the list which scrolls once the header is gone. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        currentContainer = container;
    }

    /** True when there is no list or it cannot scroll further up. */
    public boolean isTop() {
        // The container is asked on every call, so a swapped page or list view is picked up
        // without a new set call.
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        // canScrollVertically(-1) is false once the list shows its first item at the top.
        return view == null || !view.canScrollVertically(-1);
    }
}
