/*
 * Holds two coupon lists of the same element type, so one piece of code can read both; each coupon
 * carries two ids, a name, two amounts as double and integer state codes with a tip text. Every
 * field has a setter, so callers may change a coupon's state in place.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ThemeCouponModel {

    private List<ThemeCouponBean> coupons;
    /**
     * shareCoupons is null, not empty, when absent.
     */
    private List<ThemeCouponBean> shareCoupons;

    public List<ThemeCouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<ThemeCouponBean> coupons) {
        this.coupons = coupons;
    }

    public List<ThemeCouponBean> getShareCoupons() {
        return shareCoupons;
    }

    public void setShareCoupons(List<ThemeCouponBean> shareCoupons) {
        this.shareCoupons = shareCoupons;
    }

    public static class ThemeCouponBean {

        private int id;
        /**
         * A second id beside id; the two are separate and nothing here derives one from the other.
         */
        private int activityCouponGetId;
        private String couponName;
        /**
         * couponMoney and limitMoney are binary doubles: adding 0.1 and 0.2 gives
         * 0.30000000000000004, so display and comparison need rounding or BigDecimal.
         */
        private double couponMoney;
        private double limitMoney;
        /**
         * int counters and codes read 0 when absent, the same as an explicit 0.
         */
        private int helpNumber;
        private int isJump;
        private int shareState;
        private int state;
        /**
         * Free text beside the numeric state; nothing here keeps the two in step.
         */
        private String stateTips;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getActivityCouponGetId() {
            return activityCouponGetId;
        }

        public void setActivityCouponGetId(int activityCouponGetId) {
            this.activityCouponGetId = activityCouponGetId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(double couponMoney) {
            this.couponMoney = couponMoney;
        }

        public double getLimitMoney() {
            return limitMoney;
        }

        public void setLimitMoney(double limitMoney) {
            this.limitMoney = limitMoney;
        }

        public int getHelpNumber() {
            return helpNumber;
        }

        public void setHelpNumber(int helpNumber) {
            this.helpNumber = helpNumber;
        }

        public int getIsJump() {
            return isJump;
        }

        public void setIsJump(int isJump) {
            this.isJump = isJump;
        }

        public int getShareState() {
            return shareState;
        }

        public void setShareState(int shareState) {
            this.shareState = shareState;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStateTips() {
            return stateTips;
        }

        public void setStateTips(String stateTips) {
            this.stateTips = stateTips;
        }
    }
}
