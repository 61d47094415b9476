/*
 * Holds the MarkOrderModel reference it was given and returns that same object, so changes any
 * receiver makes to it show through.
 */
package com.talbedor.app.event;

import com.talbedor.app.model.MarkOrderModel;

/**
 * Posted with the order that was just submitted.
 */
public class OrderActiveEvent {

    private MarkOrderModel markOrderModel;

    public OrderActiveEvent(MarkOrderModel markOrderModel) {
        this.markOrderModel = markOrderModel;
    }

    public MarkOrderModel getMarkOrderModel() {
        return markOrderModel;
    }
}
