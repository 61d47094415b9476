package com.talbedor.app.model;

import java.util.List;

public class BargainInfoModel {

    private int orderId;
    private String productName;
    private double price;
    private double nowPrice;
    private double mixPrice;
    private int stock;
    private int bargainPeople;
    private String startTime;
    private String endTime;
    private long surplusActivityTime;
    private long surplusBargainTime;
    private String detailHtmlText;
    private List<String> rollPictures;
    private List<BargainDetail> bargainDetailDtos;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public double getMixPrice() {
        return mixPrice;
    }

    public void setMixPrice(double mixPrice) {
        this.mixPrice = mixPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getBargainPeople() {
        return bargainPeople;
    }

    public void setBargainPeople(int bargainPeople) {
        this.bargainPeople = bargainPeople;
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

    public long getSurplusActivityTime() {
        return surplusActivityTime;
    }

    public void setSurplusActivityTime(long surplusActivityTime) {
        this.surplusActivityTime = surplusActivityTime;
    }

    public long getSurplusBargainTime() {
        return surplusBargainTime;
    }

    public void setSurplusBargainTime(long surplusBargainTime) {
        this.surplusBargainTime = surplusBargainTime;
    }

    public String getDetailHtmlText() {
        return detailHtmlText;
    }

    public void setDetailHtmlText(String detailHtmlText) {
        this.detailHtmlText = detailHtmlText;
    }

    public List<String> getRollPictures() {
        return rollPictures;
    }

    public void setRollPictures(List<String> rollPictures) {
        this.rollPictures = rollPictures;
    }

    public List<BargainDetail> getBargainDetailDtos() {
        return bargainDetailDtos;
    }

    public void setBargainDetailDtos(List<BargainDetail> bargainDetailDtos) {
        this.bargainDetailDtos = bargainDetailDtos;
    }

    public static class BargainDetail {

        private String userName;
        private String userLogo;
        private String bargainPrice;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getBargainPrice() {
            return bargainPrice;
        }

        public void setBargainPrice(String bargainPrice) {
            this.bargainPrice = bargainPrice;
        }
    }
}
