/*
 * Holds one won prize as five fields, each with a getter and a setter; only type is numeric, and
 * the rest, including price and time, are text.
 */
package com.talbedor.app.v3.bean.model;

/**
 * One prize won in a lottery activity (/user/integral/activity/winning/activityId): the prize name
 * and type as the lottery draw reports them (type 3 is a buy-at-price prize with productPrice),
 * the exchange code to show in the shop and the time it was won.
 */
public class WinningRecordModelV3 {
    private String name;
    /**
     * A missing type reads 0, so by default it never equals 3.
     */
    private int type;
    private String productPrice;
    private String exchangeCode;
    /**
     * Kept as the received text and not parsed here, so comparing two values compares text, not
     * times.
     */
    private String createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
