/*
 * Holds one bargain product. It has a spec id and name, price and activity price strings, and an
 * int shopType. It also has two bargain texts, start and end time strings, a long time, a picture
 * list and bargain entries. PicsBean wraps a single url, and BargainListBean pairs a picture url
 * with a line of text. There are only getters and setters.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class BargainingGoodsModelV3 {

    private int productSpecId;
    private String productName;
    /**
     * Both prices are strings, so any comparison or arithmetic needs the caller to parse them.
     */
    private String price;
    private String activityPrice;
    private int shopType;
    private String bargainText;
    private String bargainShareText;
    private String startTime;
    private String endTime;
    /**
     * A long kept separately from startTime and endTime; nothing here derives it from them.
     */
    private long time;
    /**
     * Each picture url is wrapped in its own PicsBean, and the list is null until set.
     */
    private List<PicsBean> pics;
    private List<BargainListBean> bargainList;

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

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public String getBargainText() {
        return bargainText;
    }

    public void setBargainText(String bargainText) {
        this.bargainText = bargainText;
    }

    public String getBargainShareText() {
        return bargainShareText;
    }

    public void setBargainShareText(String bargainShareText) {
        this.bargainShareText = bargainShareText;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    public List<BargainListBean> getBargainList() {
        return bargainList;
    }

    public void setBargainList(List<BargainListBean> bargainList) {
        this.bargainList = bargainList;
    }

    public static class PicsBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One entry of the bargain list: a picture url and a text line.
     */
    public static class BargainListBean {

        private String picUrl;
        private String text;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
