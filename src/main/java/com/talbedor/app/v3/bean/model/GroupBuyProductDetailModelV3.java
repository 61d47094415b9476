/*
 * Plain mutable holder for one group-buy product: each private field has a getter that returns it
 * and a setter that replaces it, with no checks, so values stay exactly as set. Unset fields keep
 * Java defaults of 0, 0L or null. Prices are Strings, so no arithmetic or rounding happens here.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

/**
 * One group-buy product as GroupBuyGoodsDetailsV3 shows it (GET /user/activity/group-buy/product
 * with activityProductId): pictures, group price (price) and original price (markingPrice), the
 * group size (number) and the time left in milliseconds (countDown).
 */
public class GroupBuyProductDetailModelV3 {

    private int activityProductId;
    private int productSpecId;
    private String name;
    private String sellPoint;
    /**
     * price and markingPrice are kept as text, so comparing or subtracting them needs parsing by
     * the caller, and null means the value was never set.
     */
    private String price;
    private String markingPrice;
    private int number;
    private int shopType;
    /**
     * Long rather than int: an int of milliseconds tops out at 2,147,483,647, about 24.8 days, so
     * a longer countdown would not fit.
     */
    private long countDown;
    private List<String> pics;

    public int getActivityProductId() {
        return activityProductId;
    }

    public void setActivityProductId(int activityProductId) {
        this.activityProductId = activityProductId;
    }

    public int getProductSpecId() {
        return productSpecId;
    }

    public void setProductSpecId(int productSpecId) {
        this.productSpecId = productSpecId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarkingPrice() {
        return markingPrice;
    }

    public void setMarkingPrice(String markingPrice) {
        this.markingPrice = markingPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public List<String> getPics() {
        return pics;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getPics.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
