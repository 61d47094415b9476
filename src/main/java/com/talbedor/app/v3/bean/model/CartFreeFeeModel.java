/*
 * Holds a cart fee summary as plain data: fee amounts, a buy count, a full-reduction flag and
 * amount, and one product object of type ProductModelV3.DataBean. Every member only stores or
 * returns its field, so no total is computed here.
 */
package com.talbedor.app.v3.bean.model;

public class CartFreeFeeModel {

    private double payFee;
    private int buyCount;
    private double discountFee;
    /**
     * isFullReduction is an int flag and fullReduction a separate double; setting one does not
     * change the other.
     */
    private int isFullReduction;
    private double fullReduction;
    /**
     * Holds a single object, not a list, and stays null until set.
     */
    private ProductModelV3.DataBean showProductDtos;

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(double discountFee) {
        this.discountFee = discountFee;
    }

    public int getIsFullReduction() {
        return isFullReduction;
    }

    public void setIsFullReduction(int isFullReduction) {
        this.isFullReduction = isFullReduction;
    }

    public double getFullReduction() {
        return fullReduction;
    }

    public void setFullReduction(double fullReduction) {
        this.fullReduction = fullReduction;
    }

    public ProductModelV3.DataBean getShowProductDtos() {
        return showProductDtos;
    }

    public void setShowProductDtos(ProductModelV3.DataBean showProductDtos) {
        this.showProductDtos = showProductDtos;
    }


}
