/*
 * Holds one group-buy list entry as a Serializable get/set holder: ids, status codes, counts, a
 * picture, a user name and two time-like strings, with no logic between them. lessNum and groupNum
 * are stored independently, so nothing keeps one consistent with the other. Unset ints read 0 and
 * Strings read null.
 */
package com.talbedor.app.v3.bean.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the fields and methods.
 * Changing any field here breaks reading back instances serialized before the change.
 */
public class GroupBuyRecommandListModelV3 implements Serializable {

    /**
     * status, activityStatus and activityProductStatus are three separate ints, and setting one
     * leaves the others unchanged.
     */
    private int status;
    private int shopType;
    private String picUrl;
    /**
     * countDown is a String, not a number or a date. The class never parses it, so any countdown
     * arithmetic happens in the caller.
     */
    private String countDown;
    private int groupNum;
    private int activityGroupInfoId;
    private String userName;
    private int lessNum;
    private int activityProductStatus;
    private int activityStatus;
    private int activityProductId;

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    /**
     * successTime is declared after its accessors, which has no effect. Like every other
     * non-transient field here, it is written out when an instance is serialized.
     */
    private String successTime;

    public int getActivityProductId() {
        return activityProductId;
    }

    public void setActivityProductId(int activityProductId) {
        this.activityProductId = activityProductId;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getActivityProductStatus() {
        return activityProductStatus;
    }

    public void setActivityProductStatus(int activityProductStatus) {
        this.activityProductStatus = activityProductStatus;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getLessNum() {
        return lessNum;
    }

    public void setLessNum(int lessNum) {
        this.lessNum = lessNum;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public int getActivityGroupInfoId() {
        return activityGroupInfoId;
    }

    public void setActivityGroupInfoId(int activityGroupInfoId) {
        this.activityGroupInfoId = activityGroupInfoId;
    }
}
