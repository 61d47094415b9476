package com.talbedor.app.v3.bean.model;

import java.util.List;

public class BargainingListModel {

    private String homePic;
    private String rule;
    private BargainProductDtoBean bargainProductDto;

    public String getHomePic() {
        return homePic;
    }

    public void setHomePic(String homePic) {
        this.homePic = homePic;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public BargainProductDtoBean getBargainProductDto() {
        return bargainProductDto;
    }

    public void setBargainProductDto(BargainProductDtoBean bargainProductDto) {
        this.bargainProductDto = bargainProductDto;
    }

    public static class BargainProductDtoBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private int bargainId;
            private int productSpecId;
            private String productName;
            private String productPic;
            private String oldPrice;
            private String price;
            private int shopType;
            private int state;
            private String stateText;
            private long time;
            private List<String> userPics;

            public int getBargainId() {
                return bargainId;
            }

            public void setBargainId(int bargainId) {
                this.bargainId = bargainId;
            }

            public int getProductSpecId() {
                return productSpecId;
            }

            public void setProductSpecId(int productSpecId) {
                this.productSpecId = productSpecId;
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

            public String getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(String oldPrice) {
                this.oldPrice = oldPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getStateText() {
                return stateText;
            }

            public void setStateText(String stateText) {
                this.stateText = stateText;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public List<String> getUserPics() {
                return userPics;
            }

            public void setUserPics(List<String> userPics) {
                this.userPics = userPics;
            }
        }
    }
}
