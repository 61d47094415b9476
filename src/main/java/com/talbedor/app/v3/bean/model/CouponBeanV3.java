/*
 * Holds three int counters and a list of nested CouponSortDtoListBean items, where each item is a
 * get/set holder for one entry's ids, state codes, time strings and discount. The counters and the
 * list are independent: nothing recomputes alreadyUseNum, notUseNum or overdueNum from the list. A
 * caller that changes the list must therefore update the counters itself. Until set, the counters
 * read 0 and the list reads null.
 */
package com.talbedor.app.v3.bean.model;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested item type implements Serializable, and this outer holder does not. Java
 * serialization therefore applies to single items, not to the whole holder.
 */
public class CouponBeanV3 {

    private int alreadyUseNum;
    private int notUseNum;
    private int overdueNum;
    /**
     * The list is kept by reference. setCouponSortDtoList does not copy it, and changes made
     * through the caller's list show through the getter.
     */
    private List<CouponSortDtoListBean> couponSortDtoList;

    public int getAlreadyUseNum() {
        return alreadyUseNum;
    }

    public void setAlreadyUseNum(int alreadyUseNum) {
        this.alreadyUseNum = alreadyUseNum;
    }

    public int getNotUseNum() {
        return notUseNum;
    }

    public void setNotUseNum(int notUseNum) {
        this.notUseNum = notUseNum;
    }

    public int getOverdueNum() {
        return overdueNum;
    }

    public void setOverdueNum(int overdueNum) {
        this.overdueNum = overdueNum;
    }

    public List<CouponSortDtoListBean> getCouponSortDtoList() {
        return couponSortDtoList;
    }

    public void setCouponSortDtoList(List<CouponSortDtoListBean> couponSortDtoList) {
        this.couponSortDtoList = couponSortDtoList;
    }

    /**
     * This class implements Serializable without declaring a serialVersionUID, so the runtime
     * derives one from the class's shape. Adding, removing or retyping a field changes that value
     * and stops instances serialized before the change from being read back.
     */
    public static class CouponSortDtoListBean implements Serializable {

        private int sort;
        private int id;
        private int couponSource;
        private int couponId;
        private int couponState;
        private String remarks;
        /**
         * Begin and end times each appear twice, in useBeginTime/useBeginTimeCoupon and
         * useEndTime/useEndTimeCoupon, as separate Strings. The class keeps no link between the
         * two in a pair and parses none of them.
         */
        private String useBeginTimeCoupon;
        private String couponName;
        private int userId;
        private int couponOrigin;
        /**
         * discount is a double, so a decimal such as 0.1 is held as a binary approximation.
         * Callers must round it before display.
         */
        private double discount;
        private String useEndTime;
        private String useBeginTime;
        /**
         * limitUse is a String here but a double in CouponInfoModel, so moving a value between the
         * two needs an explicit conversion.
         */
        private String limitUse;
        private String useEndTimeCoupon;

        public int getIsOffLine() {
            return isOffLine;
        }

        public void setIsOffLine(int isOffLine) {
            this.isOffLine = isOffLine;
        }

        /**
         * isOffLine and isEffective are ints, not booleans, and are read through getIsOffLine and
         * getIsEffective. They accept any int and default to 0.
         */
        private int isOffLine;

        public int getIsEffective() {
            return isEffective;
        }

        public void setIsEffective(int isEffective) {
            this.isEffective = isEffective;
        }

        private int isEffective;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCouponSource() {
            return couponSource;
        }

        public void setCouponSource(int couponSource) {
            this.couponSource = couponSource;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public int getCouponState() {
            return couponState;
        }

        public void setCouponState(int couponState) {
            this.couponState = couponState;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getUseBeginTimeCoupon() {
            return useBeginTimeCoupon;
        }

        public void setUseBeginTimeCoupon(String useBeginTimeCoupon) {
            this.useBeginTimeCoupon = useBeginTimeCoupon;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCouponOrigin() {
            return couponOrigin;
        }

        public void setCouponOrigin(int couponOrigin) {
            this.couponOrigin = couponOrigin;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getUseEndTime() {
            return useEndTime;
        }

        public void setUseEndTime(String useEndTime) {
            this.useEndTime = useEndTime;
        }

        public String getUseBeginTime() {
            return useBeginTime;
        }

        public void setUseBeginTime(String useBeginTime) {
            this.useBeginTime = useBeginTime;
        }

        public String getLimitUse() {
            return limitUse;
        }

        public void setLimitUse(String limitUse) {
            this.limitUse = limitUse;
        }

        public String getUseEndTimeCoupon() {
            return useEndTimeCoupon;
        }

        public void setUseEndTimeCoupon(String useEndTimeCoupon) {
            this.useEndTimeCoupon = useEndTimeCoupon;
        }
    }
}
