/*
 * Same shape as the address message: the type is fixed at construction, and the coupon flag stays
 * false until setShowCouponRedDialog is called, which must happen before the message is posted.
 */
package com.talbedor.app.eventBus;

/**
 * Asks screens to reload; messageType tells which part, showCouponRedDialog whether to show the coupon pop-up.
 */
public class RefreshMessage {

    private int messageType;
    private boolean showCouponRedDialog;

    public RefreshMessage(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    public boolean isShowCouponRedDialog() {
        return showCouponRedDialog;
    }

    public void setShowCouponRedDialog(boolean showCouponRedDialog) {
        this.showCouponRedDialog = showCouponRedDialog;
    }
}
