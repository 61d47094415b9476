/*
 * Holds one record as get/set pairs: a start time string, a coupon name, two ids and a status int.
 * None of them is checked or derived, and the defaults are null for Strings and 0 for ints.
 */
package com.talbedor.app.v3.bean.model;

public class CouponRecordsModelV3 {

    private String startTime;
    private int couponHelpId;
    private String couponName;
    private int groupInfoId;
    /**
     * status accepts any int. Since 0 is both the default and a value a setter can store, a
     * reading of 0 cannot show whether setStatus was ever called.
     */
    private int status;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getCouponHelpId() {
        return couponHelpId;
    }

    public void setCouponHelpId(int couponHelpId) {
        this.couponHelpId = couponHelpId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getGroupInfoId() {
        return groupInfoId;
    }

    public void setGroupInfoId(int groupInfoId) {
        this.groupInfoId = groupInfoId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
