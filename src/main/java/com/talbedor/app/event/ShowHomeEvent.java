/*
 * Immutable message with one flag fixed at construction and read through isShow.
 */
package com.talbedor.app.event;

/**
 * Asks the v2 main screen to show its home tab.
 */
public class ShowHomeEvent {

    private boolean show;

    public ShowHomeEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
