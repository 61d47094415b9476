/*
 * Carries a success flag over EventBus; a true flag makes MyRechargeActivity finish.
 */
package com.talbedor.app.newrecharge;

public class PayEvent {
    public boolean flag=true;

    public PayEvent(Boolean flag) {
        this.flag=flag;
    }
}
