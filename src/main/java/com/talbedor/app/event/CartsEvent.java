/*
 * Immutable message with one flag fixed at construction and read through isRefresh.
 */
package com.talbedor.app.event;

/**
 * Posted when the v2 cart changed.
 */
public class CartsEvent {

    private boolean refresh;

    public CartsEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
