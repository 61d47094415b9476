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

    public static class RecordsBean {

        private int id;
        private String name;
        private String pic;
        private String price;
        private String activePrice;
        private String activityPicUrl;
        private int applicationType;
        private int isActiveOpen;
        private String shopType;
        private int cartNum;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getActivePrice() {
            return activePrice;
        }

        public void setActivePrice(String activePrice) {
            this.activePrice = activePrice;
        }

        public String getActivityPicUrl() {
            return activityPicUrl;
        }

        public void setActivityPicUrl(String activityPicUrl) {
            this.activityPicUrl = activityPicUrl;
        }

        public int getApplicationType() {
            return applicationType;
        }

        public void setApplicationType(int applicationType) {
            this.applicationType = applicationType;
        }

        public int getIsActiveOpen() {
            return isActiveOpen;
        }

        public void setIsActiveOpen(int isActiveOpen) {
            this.isActiveOpen = isActiveOpen;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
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
