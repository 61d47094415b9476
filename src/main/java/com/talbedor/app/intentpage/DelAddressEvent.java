/*
 * Carries one fixed flag, set when built and read through isDel.
 */
package com.talbedor.app.intentpage;

/**
 * Posted after an address was deleted.
 */
public class DelAddressEvent {

    private boolean del;

    public DelAddressEvent(boolean del) {
        this.del = del;
    }

    public boolean isDel() {
        return del;
    }
}
