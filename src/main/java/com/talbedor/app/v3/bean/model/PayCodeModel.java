/*
 * Holds one payment-code result as plain fields: three text codes and messages, a balance, and an
 * amount. balance is a String while payMoney is a double, so putting the two side by side needs a
 * parse first.
 */
package com.talbedor.app.v3.bean.model;

public class PayCodeModel {

    private String balance;
    private String barCode;
    private String twoCode;
    private String msg;
    private double payMoney;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getTwoCode() {
        return twoCode;
    }

    public void setTwoCode(String twoCode) {
        this.twoCode = twoCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }
}
