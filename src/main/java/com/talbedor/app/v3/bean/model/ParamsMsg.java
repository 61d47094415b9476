/*
 * Bundles the text parameters for one request as plain fields, filled either through the
 * six-argument constructor or field by field with setters. Coupon, bean and activity-shop values
 * are Strings, so they travel unparsed.
 */
package com.talbedor.app.v3.bean.model;

public class ParamsMsg {

    private String note;
    /**
     * Has no setter, so only the six-argument constructor can give it a value; an object built
     * with the no-argument constructor keeps shopId at 0.
     */
    private int shopId;
    private String name;
    private String time;
    private String userCouponId;
    private String useSmallGreenBeans;
    /**
     * Not covered by either constructor, so it stays null unless setActivityShopId is called
     * afterwards.
     */
    private String activityShopId;

    public ParamsMsg() {
    }

    public ParamsMsg(String note, int shopId, String name, String time, String userCouponId, String useSmallGreenBeans) {
        this.note = note;
        this.shopId = shopId;
        this.name = name;
        this.time = time;
        this.userCouponId = userCouponId;
        this.useSmallGreenBeans = useSmallGreenBeans;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getUseSmallGreenBeans() {
        return useSmallGreenBeans;
    }

    public void setUseSmallGreenBeans(String useSmallGreenBeans) {
        this.useSmallGreenBeans = useSmallGreenBeans;
    }

    public String getActivityShopId() {
        return activityShopId;
    }

    public void setActivityShopId(String activityShopId) {
        this.activityShopId = activityShopId;
    }
}
