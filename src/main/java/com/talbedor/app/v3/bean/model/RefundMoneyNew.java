/*
 * Carries three refund results, an int refundBean beside two double amounts, each read and written
 * directly with nothing converting between refundBean and refundBeanMoney.
 */
package com.talbedor.app.v3.bean.model;

public class RefundMoneyNew {
    private int refundBean;
    private double refundBeanMoney;
    private double refundMoney;

    public int getRefundBean() {
        return refundBean;
    }

    public void setRefundBean(int refundBean) {
        this.refundBean = refundBean;
    }

    public double getRefundBeanMoney() {
        return refundBeanMoney;
    }

    public void setRefundBeanMoney(double refundBeanMoney) {
        this.refundBeanMoney = refundBeanMoney;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }
}
