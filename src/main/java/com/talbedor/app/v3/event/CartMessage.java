/*
 * Immutable once built: there is no setter, and the int constructor overwrites the initializer's
 * value after it runs.
 */
package com.talbedor.app.v3.event;

/**
 * Posted when the cart changed. source is -1 unless the sender names one.
 */
public class CartMessage {
    private int source = -1;

    public CartMessage() {
    }

    public CartMessage(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }
}
