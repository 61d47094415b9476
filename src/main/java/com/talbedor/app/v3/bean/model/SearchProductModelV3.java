/*
 * Holds search results as one list of RecordsBean. Each record is a smaller, separate copy of the
 * product shape in ProductModelV3's RecordsBean: id, name, pic, shop fields, two double prices, an
 * int flag, a picture URL, a count and attribute choices. Because the classes are distinct, a
 * record from one model can't be passed where the other is expected; fields must be copied one by
 * one.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class SearchProductModelV3 {

    /**
     * Null until set, and the getter returns the stored list itself, so changes made through it
     * change this model.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private int id;
        private String name;
        private String pic;
        private String shopName;
        private String shopType;
        /**
         * Doubles, unlike the String markingPrice used elsewhere, so arithmetic here needs no
         * parse but can show binary rounding.
         */
        private double price;
        private double activePrice;
        /**
         * An int that this class gives no meaning; it is 0 when unset.
         */
        private int isActiveOpen;
        private String activityPicUrl;
        /**
         * Stored with no bounds and defaults to 0.
         */
        private int cartNum;
        /**
         * May be null; each element keeps its own list of tag strings.
         */
        private List<AttributeDtosBean> attributeDtos;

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

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getActivePrice() {
            return activePrice;
        }

        public void setActivePrice(double activePrice) {
            this.activePrice = activePrice;
        }

        public int getIsActiveOpen() {
            return isActiveOpen;
        }

        public void setIsActiveOpen(int isActiveOpen) {
            this.isActiveOpen = isActiveOpen;
        }

        public String getActivityPicUrl() {
            return activityPicUrl;
        }

        public void setActivityPicUrl(String activityPicUrl) {
            this.activityPicUrl = activityPicUrl;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }

        public List<AttributeDtosBean> getAttributeDtos() {
            return attributeDtos;
        }

        public void setAttributeDtos(List<AttributeDtosBean> attributeDtos) {
            this.attributeDtos = attributeDtos;
        }

        /**
         * Same shape as ProductModelV3's AttributeDtosBean except that the chosen tag lives in
         * selectTag here but in selectTags there, so copying between the two must map that field
         * by hand.
         */
        public static class AttributeDtosBean {

            private String attributeName;
            private List<String> dynamicTags;
            private String selectTag;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public List<String> getDynamicTags() {
                return dynamicTags;
            }

            public void setDynamicTags(List<String> dynamicTags) {
                this.dynamicTags = dynamicTags;
            }

            public String getSelectTag() {
                return selectTag;
            }

            public void setSelectTag(String selectTag) {
                this.selectTag = selectTag;
            }
        }
    }
}
