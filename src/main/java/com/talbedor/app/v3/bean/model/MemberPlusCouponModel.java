/*
 * Holds one coupon entry as a mutable bean: an int id, an int state and three text fields. Each
 * getter returns the stored value and each setter replaces it without checks.
 */
package com.talbedor.app.v3.bean.model;

public class MemberPlusCouponModel {

    private int id;
    private int state;
    /**
     * couponPrice and limitPrice are kept as text, so whatever formatting arrives is returned
     * unchanged. This class never parses or compares the amounts.
     */
    private String couponPrice;
    private String limitPrice;
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
