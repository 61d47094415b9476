/*
 * Holds one lottery result as plain fields: a prize id, an int type, a name and a product price
 * string.
 */
package com.talbedor.app.v3.bean.model;

public class ActivityWinningModelV3 {

    private int prizeId;
    private int type;
    private String name;
    /**
     * Kept as a string, so formatting and any arithmetic are left to the caller.
     */
    private String productPrice;

    public int getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
