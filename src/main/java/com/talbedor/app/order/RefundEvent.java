/*
 * Immutable one-flag event: refresh is fixed in the constructor and only read afterwards.
 */
package com.talbedor.app.order;

/**
 * Posted after a refund request; refresh tells the order list to reload.
 */
public class RefundEvent {

    private boolean refresh;

    public RefundEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
