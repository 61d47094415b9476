/*
 * Data holder for a product list response: a state string plus a list of ProductsBean entries.
 * Each entry carries one product's id, name, logo, stock and sales, several price fields,
 * attribute models and activity and member flags. No getter computes anything; each returns its
 * field as stored, so unset fields read as null, 0 or false.
 */
package com.talbedor.app.newsearch;

import com.talbedor.app.model.GoodsAttrsModel;

import java.util.List;

public class GoodsModel {

    private String state;
    /**
     * Stays null until setProducts is called; getProducts returns this same list reference, so
     * changes through it affect this model.
     */
    private List<ProductsBean> products;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * One product entry; fields never set keep their defaults: membersPrice and
     * activityProductPrice 0, activityProductState false, halfRateTickProductType 0, object fields
     * null.
     */
    public static class ProductsBean {

        private double membersPrice = 0;
        /**
         * Read and written by two accessor pairs, isIsMerge/setIsMerge and isMerge/setMerge, so a
         * write through either pair is seen by both getters.
         */
        private boolean isMerge;
        private int workDo;
        /**
         * Kept as a String, unlike the double price fields, so it needs parsing before arithmetic
         * and is null when never set.
         */
        private String freeEatFruitMemberPrice;
        /**
         * Its setter is setFreeEatProduct, without the is prefix carried by the field and getter.
         */
        private boolean isFreeEatProduct;
        private int sells;
        private int productId;
        private String productName;
        private String productLogo;
        private int stock;
        private double oldPrice;
        private double price;
        /**
         * Null until setAttrs is called; getAttrs hands back this stored list, not a copy.
         */
        private List<GoodsAttrsModel> attrs;
//        活动商品数据
        private boolean activityProductState  = false;// 是否是活动商品，是活动商品就 true  不是就false
        private double activityProductPrice = 0;// 活动商品价格

        public int getHalfRateTickProductType() {
            return halfRateTickProductType;
        }

        public void setHalfRateTickProductType(int halfRateTickProductType) {
            this.halfRateTickProductType = halfRateTickProductType;
        }

        /**
         * Defaults to 0 when never set; declared after its accessors, which does not affect them.
         */
        private int halfRateTickProductType = 0;

        public double getActivityProductPrice() {
            return activityProductPrice;
        }

        public void setActivityProductPrice(double activityProductPrice) {
            this.activityProductPrice = activityProductPrice;
        }

        public boolean isActivityProductState() {
            return activityProductState;
        }

        public void setActivityProductState(boolean activityProductState) {
            this.activityProductState = activityProductState;
        }

        public int getWorkDo() {
            return workDo;
        }

        public void setWorkDo(int workDo) {
            this.workDo = workDo;
        }

        public String getFreeEatFruitMemberPrice() {
            return freeEatFruitMemberPrice;
        }

        public void setFreeEatFruitMemberPrice(String freeEatFruitMemberPrice) {
            this.freeEatFruitMemberPrice = freeEatFruitMemberPrice;
        }

        public boolean isFreeEatProduct() {
            return isFreeEatProduct;
        }

        public void setFreeEatProduct(boolean freeEatProduct) {
            isFreeEatProduct = freeEatProduct;
        }

        public boolean isIsMerge() {
            return isMerge;
        }

        public void setIsMerge(boolean merge) {
            isMerge = merge;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getSells() {
            return sells;
        }

        public void setSells(int sells) {
            this.sells = sells;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public void setProductLogo(String productLogo) {
            this.productLogo = productLogo;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public List<GoodsAttrsModel> getAttrs() {
            return attrs;
        }

        public void setAttrs(List<GoodsAttrsModel> attrs) {
            this.attrs = attrs;
        }

        /**
         * Second accessor pair for isMerge, behaving exactly like isIsMerge and setIsMerge above.
         */
        public boolean isMerge() {
            return isMerge;
        }

        public void setMerge(boolean merge) {
            isMerge = merge;
        }

        public double getMembersPrice() {
            return membersPrice;
        }

        public void setMembersPrice(double membersPrice) {
            this.membersPrice = membersPrice;
        }

    }
}
