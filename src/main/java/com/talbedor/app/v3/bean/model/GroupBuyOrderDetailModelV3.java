/*
 * Holds one order's data: ids, int status and counts, a long countDown, String prices, a picture
 * list and a list of RecommendProduct entries. Every field is a plain stored value, and nothing
 * derives one from another. Each RecommendProduct is a separate, self-contained item rather than a
 * reference back to this order.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class GroupBuyOrderDetailModelV3 {

    private int orderId;
    private int activityGroupInfoId;
    private int status;
    private int shopType;
    /**
     * number and groupNum are stored independently, so a number larger than groupNum is kept as
     * given.
     */
    private int number;
    private int groupNum;
    /**
     * countDown is the only long here; it holds values beyond the int range, up to
     * 9223372036854775807, and reads 0 when unset.
     */
    private long countDown;
    private String name;
    /**
     * price and priceOld are Strings, so any difference or discount between them must be found by
     * parsing both. A null or non-numeric value makes Double.parseDouble throw.
     */
    private String price;
    private String priceOld;
    private String productPic;
    /**
     * successTime is unparsed text with no format checked.
     */
    private String successTime;
    private List<String> picList;
    /**
     * The picList and recommendProduct lists start null when never set, and both are returned as
     * the stored reference.
     */
    private List<RecommendProduct> recommendProduct;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getActivityGroupInfoId() {
        return activityGroupInfoId;
    }

    public void setActivityGroupInfoId(int activityGroupInfoId) {
        this.activityGroupInfoId = activityGroupInfoId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public void setPriceOld(String priceOld) {
        this.priceOld = priceOld;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public List<RecommendProduct> getRecommendProduct() {
        return recommendProduct;
    }

    public void setRecommendProduct(List<RecommendProduct> recommendProduct) {
        this.recommendProduct = recommendProduct;
    }

    /**
     * Each recommended item carries its own activityProductId, name, picture, String prices,
     * number and shopType, with no link to the enclosing order's ids.
     */
    public static class RecommendProduct {

        private int activityProductId;
        private String name;
        private String picUrl;
        private String price;
        private String priceOld;
        /**
         * number and shopType accept any int; unset values read 0, the same as an explicit 0.
         */
        private int number;
        private int shopType;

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

        public String getPriceOld() {
            return priceOld;
        }

        public void setPriceOld(String priceOld) {
            this.priceOld = priceOld;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }
    }
}
