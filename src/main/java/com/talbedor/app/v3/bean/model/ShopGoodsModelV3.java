/*
 * Holds a list of goods records and defines a row type for goods with prices, flags, a cart count
 * and attribute choices. Only cartNum and an attribute's selectTag can change after the row is
 * filled, so everything else is read-only from outside.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

/**
 * ShopHomeFragment (the live shop tab) reads records as ProductModelV3.DataBean.RecordsBean; RecordsBean below is the row type of ShopHomeAdapterV3 and ShopDetailsAdapterV3.
 */
public class ShopGoodsModelV3 {

    private List<ProductModelV3.DataBean.RecordsBean> records;

    public List<ProductModelV3.DataBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<ProductModelV3.DataBean.RecordsBean> records) {
        this.records = records;
    }

    /**
     * Apart from cartNum, every field here has only a getter, so values are set by reflection or
     * stay null and 0.
     */
    public static class RecordsBean {

        private int id;
        private String name;
        private String pic;
        /**
         * price and activePrice are text; comparing or adding them needs parsing first.
         */
        private String price;
        private String activePrice;
        private String activityPicUrl;
        private int applicationType;
        /**
         * int flags read 0 when absent, the same as an explicit 0.
         */
        private int isActiveOpen;
        private String shopType;
        private int cartNum;
        private List<AttributeDtosBean> attributeDtos;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getActivePrice() {
            return activePrice;
        }

        public String getActivityPicUrl() {
            return activityPicUrl;
        }

        public int getApplicationType() {
            return applicationType;
        }

        public int getIsActiveOpen() {
            return isActiveOpen;
        }

        public String getShopType() {
            return shopType;
        }

        public int getCartNum() {
            return cartNum;
        }

        /**
         * Updates the count on this row object in place, so any screen holding the same object
         * sees the new value.
         */
        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }

        public List<AttributeDtosBean> getAttributeDtos() {
            return attributeDtos;
        }

        /**
         * dynamicTags lists the tag strings of one attribute and selectTag holds a chosen one;
         * setSelectTag does not check that the value appears in dynamicTags.
         */
        public static class AttributeDtosBean {

            private String attributeName;
            private List<String> dynamicTags;
            private String selectTag;

            public String getAttributeName() {
                return attributeName;
            }

            public List<String> getDynamicTags() {
                return dynamicTags;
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
