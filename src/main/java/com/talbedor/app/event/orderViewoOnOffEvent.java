/*
 * Immutable message with one flag fixed at construction and read through isShow.
 */
package com.talbedor.app.event;

/**
 * Shows or hides the order entry of the v2 profile.
 */
public class orderViewoOnOffEvent {

    private boolean show;

    public orderViewoOnOffEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
