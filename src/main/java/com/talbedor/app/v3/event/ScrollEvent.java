/*
 * Carries one scroll flag, given at construction, read through isScroll and replaceable afterwards
 * through setScroll.
 */
package com.talbedor.app.v3.event;

public class ScrollEvent {
    private boolean isScroll=false;

    public ScrollEvent(boolean isScroll) {
        this.isScroll = isScroll;
    }

    public boolean isScroll() {
        return isScroll;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}
