/*
 * Wraps a page of product entries in a single records list. Each ProductBean carries an id and
 * name, two picture fields, regular and activity prices, int codes for activity, shop and counts,
 * description and selling-point text, several corner fields and a list of ticket strings.
 * Everything is plain storage: setters overwrite without checks and getters return the same
 * object. Unset references read as null and unset ints as 0.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class OftenBuyProductModelV3 {

    /**
     * getRecords returns this list itself, so callers that modify it change the model. Iterating a
     * records list that was never set throws NullPointerException.
     */
    private List<ProductBean> records;

    public List<ProductBean> getRecords() {
        return records;
    }

    public void setRecords(List<ProductBean> records) {
        this.records = records;
    }

    /**
     * ProductBean is static nested, so it is created on its own and holds no reference to an
     * OftenBuyProductModelV3.
     */
    public static class ProductBean {

        private int id;
        private String name;
        /**
         * pic and picUrl are independent fields, so setting one leaves the other untouched and
         * readers decide which to use.
         */
        private String pic;
        private String picUrl;
        /**
         * price and activityPrice are both text, and nothing here keeps them consistent with
         * activityType or isActiveOpen.
         */
        private String price;
        private String activityPrice;
        private int activityType;
        private int isActiveOpen;
        private int shopType;
        /**
         * num and cartNum are separate counters, and changing one never updates the other.
         */
        private int num;
        private int cartNum;
        private String desc;
        private String sellPoint;
        /**
         * The corner fields are independent strings, each null until set. cornerTicketList adds a
         * list of further strings.
         */
        private String cornerPic;
        private String cornerDiscount;
        private String cornerDerate;
        private String cornerDefined;
        /**
         * This list is kept by reference, so a list passed to setCornerTicketList is shared with
         * the caller.
         */
        private List<String> cornerTicketList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getIsActiveOpen() {
            return isActiveOpen;
        }

        public void setIsActiveOpen(int isActiveOpen) {
            this.isActiveOpen = isActiveOpen;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSellPoint() {
            return sellPoint;
        }

        public void setSellPoint(String sellPoint) {
            this.sellPoint = sellPoint;
        }

        public String getCornerPic() {
            return cornerPic;
        }

        public void setCornerPic(String cornerPic) {
            this.cornerPic = cornerPic;
        }

        public String getCornerDiscount() {
            return cornerDiscount;
        }

        public void setCornerDiscount(String cornerDiscount) {
            this.cornerDiscount = cornerDiscount;
        }

        public String getCornerDerate() {
            return cornerDerate;
        }

        public void setCornerDerate(String cornerDerate) {
            this.cornerDerate = cornerDerate;
        }

        public String getCornerDefined() {
            return cornerDefined;
        }

        public void setCornerDefined(String cornerDefined) {
            this.cornerDefined = cornerDefined;
        }

        public List<String> getCornerTicketList() {
            return cornerTicketList;
        }

        public void setCornerTicketList(List<String> cornerTicketList) {
            this.cornerTicketList = cornerTicketList;
        }
    }
}
