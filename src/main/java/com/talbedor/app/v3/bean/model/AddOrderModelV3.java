/*
 * Adds one int field to the inherited payment fields; orderId stays 0 when not set.
 */
package com.talbedor.app.v3.bean.model;

/** The placed order's id, with the same payment parameters as paying an order again. */
public class AddOrderModelV3 extends ContinueToPayModelV3 {

    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
