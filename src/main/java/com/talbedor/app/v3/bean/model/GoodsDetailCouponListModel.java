/*
 * Describes one coupon row with an id, a name, a discount string and two ints, all stored and
 * returned unchanged.
 */
package com.talbedor.app.v3.bean.model;

public class GoodsDetailCouponListModel {

    private int id;
    private String couponName;
    private String discount;
    /**
     * showType and state are independent raw ints; nothing here defines their values, and both
     * read 0 if absent.
     */
    private int showType;
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
