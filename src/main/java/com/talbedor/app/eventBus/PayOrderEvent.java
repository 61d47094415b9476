/*
 * Immutable holder of the code passed at construction; receivers branch on getErrorCode.
 */
package com.talbedor.app.eventBus;

/**
 * The WeChat pay result: errCode of the pay response (0 paid, -1 failed, -2 cancelled).
 */
public class PayOrderEvent {

    private int errorCode;

    public PayOrderEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
