/*
 * Immutable message with one flag fixed at construction and read through isDel.
 */
package com.talbedor.app.eventBus;

/**
 * Posted after cart rows were deleted.
 */
public class DelEvent {

    private boolean del;

    public DelEvent(boolean del) {
        this.del = del;
    }

    public boolean isDel() {
        return del;
    }
}
