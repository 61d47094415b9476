/*
 * Carries an int type fixed at construction and a coupon flag that stays false unless
 * setShowCouponRedDialog is called after the message is built, so the sender must set it before
 * posting.
 */
package com.talbedor.app.event;

/**
 * Tells the home tab what to do after the address changed: 1, 2 or 3, and whether to show the coupon pop-up.
 */
public class AddressMsg {

    private int messageType;
    private boolean showCouponRedDialog;

    public AddressMsg(int messageType) {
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
