/*
 * Carries one product entry with a name, a picture, current and previous prices, and two int
 * status codes. Every setter overwrites its field and every getter returns it, with no validation
 * or derived values.
 */
package com.talbedor.app.v3.bean.model;

public class MemberPlusFreeGoodsModelV3 {

    private int id;
    private String productName;
    private String productPic;
    /**
     * price and oldPrice are both strings, so any difference between them has to be worked out by
     * callers after parsing.
     */
    private String price;
    private String oldPrice;
    /**
     * state and stockState are separate ints, and either reads as 0 if never set.
     */
    private int state;
    private int stockState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStockState() {
        return stockState;
    }

    public void setStockState(int stockState) {
        this.stockState = stockState;
    }
}
