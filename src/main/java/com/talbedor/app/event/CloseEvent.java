/*
 * Carries a single flag fixed when the event is built.
 */
package com.talbedor.app.event;

/**
 * Asks the pay-code screen to close.
 */
public class CloseEvent {

    private boolean close;

    public CloseEvent(boolean close) {
        this.close = close;
    }
}
