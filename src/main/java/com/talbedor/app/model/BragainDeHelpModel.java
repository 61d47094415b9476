package com.talbedor.app.model;

import java.util.List;

public class BragainDeHelpModel {

    private String userName;
    private String userLogo;
    private String logo;
    private String productName;
    private double price;
    private double nowPrice;
    private double mixPrice;
    private String activityRules;
    private String shareTitle;
    private int status;
    private long surplusBargainTime;
    private long surplusPayTime;
    private String endPayTime;
    private List<BargainInfoModel.BargainDetail> bargainDetailDtos;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getActivityRules() {
        return activityRules;
    }

    public void setActivityRules(String activityRules) {
        this.activityRules = activityRules;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSurplusBargainTime() {
        return surplusBargainTime;
    }

    public void setSurplusBargainTime(long surplusBargainTime) {
        this.surplusBargainTime = surplusBargainTime;
    }

    public long getSurplusPayTime() {
        return surplusPayTime;
    }

    public void setSurplusPayTime(long surplusPayTime) {
        this.surplusPayTime = surplusPayTime;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public void setEndPayTime(String endPayTime) {
        this.endPayTime = endPayTime;
    }

    public List<BargainInfoModel.BargainDetail> getBargainDetailDtos() {
        return bargainDetailDtos;
    }

    public void setBargainDetailDtos(List<BargainInfoModel.BargainDetail> bargainDetailDtos) {
        this.bargainDetailDtos = bargainDetailDtos;
    }
}
