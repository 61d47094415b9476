/*
 * Each constant carries a fixed code, 0 to 4 in declaration order; read it with getStatus(), since
 * reordering the constants would change ordinal() but not these codes.
 */
package com.talbedor.app.v3.bean.model;

/**
 * The order tabs and the status code each one sends as "status" when it loads its list.
 */
public enum OrderStatus {
    ORDER_ALL(0),
    ORDER_UNPAID(1),
    ORDER_GOING(2),
    ORDER_COMMENT(3),
    ORDER_SERVICE(4);

    private final int status;

    OrderStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
