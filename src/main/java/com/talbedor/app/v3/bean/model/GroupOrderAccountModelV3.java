/*
 * Each field has a plain getter and setter with no checks or conversions, so unset fields stay 0
 * or null and set ones are returned unchanged.
 */
package com.talbedor.app.v3.bean.model;

/**
 * The group-buy settlement (/user/orderGroup/orderAccount) that GroupOrderActivityV3 shows: the
 * product, the group size, the pick-up shop and the amount to pay.
 */
public class GroupOrderAccountModelV3 {

    private String name;
    private String pic;
    private String price;
    private int number;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
     */
    private int shopId;
    private String shopName;
    private String shopAddress;
    /**
     * Stored, not computed: with price "9.90" and number 3 it holds whatever was set, not
     * necessarily "29.70", so the unit price and the total can disagree if they arrive that way.
     */
    private String totalPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
