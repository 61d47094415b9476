/*
 * Pairs an orderProductId with a realRefundNum, both set by the only constructor and changeable
 * later through setters, with no check on either value, so zero or negative counts are stored as
 * given.
 */
package com.talbedor.app.v3.bean.model;

public class RefundBean {
    private int orderProductId;
    private int realRefundNum;

    public RefundBean(int orderProductId, int realRefundNum) {
        this.orderProductId = orderProductId;
        this.realRefundNum = realRefundNum;
    }

    public int getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public int getRealRefundNum() {
        return realRefundNum;
    }

    public void setRealRefundNum(int realRefundNum) {
        this.realRefundNum = realRefundNum;
    }
}
