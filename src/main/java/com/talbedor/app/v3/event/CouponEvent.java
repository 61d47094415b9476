/*
 * Carries one refresh flag, given at construction, read through isReFresh and replaceable
 * afterwards through setReFresh.
 */
package com.talbedor.app.v3.event;

public class CouponEvent {
    boolean isReFresh = false;

    public CouponEvent(boolean isReFresh) {
        this.isReFresh = isReFresh;
    }

    public boolean isReFresh() {
        return isReFresh;
    }

    public void setReFresh(boolean reFresh) {
        isReFresh = reFresh;
    }
}
