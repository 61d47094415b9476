/*
 * Models a bargain's help page as parsed: a user name and logo, the product and its prices, rules
 * text, share title, status, two remaining times and the bargain records. Getters only.
 */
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
    /**
     * status is a raw int; which values mean what is left to callers.
     */
    private int status;
    private long surplusBargainTime;
    /**
     * Both remaining times are longs with no unit fixed here, while endPayTime is kept as a
     * string.
     */
    private long surplusPayTime;
    private String endPayTime;
    /**
     * Records reuse BargainInfoModel.BargainDetail and so share its fields.
     */
    private List<BargainInfoModel.BargainDetail> bargainDetailDtos;

    public String getUserName() {
        return userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getLogo() {
        return logo;
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public double getMixPrice() {
        return mixPrice;
    }

    public String getActivityRules() {
        return activityRules;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getStatus() {
        return status;
    }

    public long getSurplusBargainTime() {
        return surplusBargainTime;
    }

    public long getSurplusPayTime() {
        return surplusPayTime;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public List<BargainInfoModel.BargainDetail> getBargainDetailDtos() {
        return bargainDetailDtos;
    }
}
