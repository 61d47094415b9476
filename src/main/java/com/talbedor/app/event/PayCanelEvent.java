/*
 * Carries a single flag fixed when the event is built.
 */
package com.talbedor.app.event;

/**
 * Posted when a payment was cancelled.
 */
public class PayCanelEvent {

    private boolean cancel;

    public PayCanelEvent(boolean cancel) {
        this.cancel = cancel;
    }
}
