/*
 * Holds one coupon's name, amount, limit, text and two state ints through get/set pairs, with no
 * logic. Unset Strings read null and numbers read 0.
 */
package com.talbedor.app.v3.bean.model;

public class CouponInfoModel {

    private String name;
    /**
     * mny is held as a String while limitUse is a double. Comparing the two requires the caller to
     * parse mny first.
     */
    private String mny;
    private double limitUse;
    private String context;
    private int couponState;
    private int userState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMny() {
        return mny;
    }

    public void setMny(String mny) {
        this.mny = mny;
    }

    public double getLimitUse() {
        return limitUse;
    }

    public void setLimitUse(double limitUse) {
        this.limitUse = limitUse;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getCouponState() {
        return couponState;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }
}
