/*
 * Holds one record of plain values set and read through paired accessors, with no logic of its
 * own; unset fields stay null or 0.
 */
package com.talbedor.app.v3.bean.model;

public class GroupDivideRecordsModelV3 {

    private double couponMoney;
    private int id;
    private String createTime;
    private int beanStatus;
    private String leaderUsername;
    /**
     * beanNum is a String here, unlike the int beanNum in GroupDivideModelV3, so moving a value
     * between the two needs parsing or formatting, and text that is not a number fails only at
     * that conversion.
     */
    private String beanNum;
    private int type;

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getBeanStatus() {
        return beanStatus;
    }

    public void setBeanStatus(int beanStatus) {
        this.beanStatus = beanStatus;
    }

    public String getLeaderUsername() {
        return leaderUsername;
    }

    public void setLeaderUsername(String leaderUsername) {
        this.leaderUsername = leaderUsername;
    }

    public String getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(String beanNum) {
        this.beanNum = beanNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
