/*
 * Wraps a list of group-buy product summaries. The outer class holds only that list, and each
 * ProductRecord carries one product's id, name, a single picture, prices as text, group size and a
 * self-shop flag. Nothing here validates or copies, so the list and its records are exactly what
 * was set.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class GroupBuyProductListModelV3 {

    /**
     * The field has no initializer, so it is null rather than empty until set, and callers must
     * test for null before iterating.
     */
    private List<ProductRecord> data;

    public List<ProductRecord> getData() {
        return data;
    }

    public void setData(List<ProductRecord> data) {
        this.data = data;
    }

    public static class ProductRecord {

        private int activityProductId;
        private String name;
        private String pic;
        private String price;
        private String markingPrice;
        private int number;
        /**
         * A boolean here, while GroupBuyProductDetailModelV3 keeps an int shopType, so the two
         * models cannot be compared field for field without a mapping.
         */
        private boolean selfShop;

        public int getActivityProductId() {
            return activityProductId;
        }

        public void setActivityProductId(int activityProductId) {
            this.activityProductId = activityProductId;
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

        public boolean isSelfShop() {
            return selfShop;
        }

        public void setSelfShop(boolean selfShop) {
            this.selfShop = selfShop;
        }
    }
}
