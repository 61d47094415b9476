/*
 * Holds an activity's name, explanation and home picture together with a list of CouponHelpbean
 * entries. Each entry carries its own ids, two status ints, a long time and three texts. No field
 * is derived or checked.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class CouponHelpHomeModelV3 {

    private String activityName;
    private String activityExplain;
    private String homePic;
    /**
     * The getter hands back the stored list itself, so edits through it change this model; it is
     * null until set.
     */
    private List<CouponHelpbean> couponHelpListVOS;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityExplain() {
        return activityExplain;
    }

    public void setActivityExplain(String activityExplain) {
        this.activityExplain = activityExplain;
    }

    public String getHomePic() {
        return homePic;
    }

    public void setHomePic(String homePic) {
        this.homePic = homePic;
    }

    public List<CouponHelpbean> getCouponHelpListVOS() {
        return couponHelpListVOS;
    }

    public void setCouponHelpListVOS(List<CouponHelpbean> couponHelpListVOS) {
        this.couponHelpListVOS = couponHelpListVOS;
    }

    /**
     * Shares couponName, discount, helpDemand, groupInfoId, status and time with
     * CouponHelpDetailModelV3 but is a separate type, so values must be copied field by field
     * between them.
     */
    public static class CouponHelpbean {

        private int id;
        private int groupInfoId;
        private int status;
        /**
         * status and helpStatus are two independent ints; nothing keeps them in step, and both
         * default to 0.
         */
        private int helpStatus;
        private long time;
        private String couponName;
        /**
         * discount is text, so any arithmetic on it needs parsing.
         */
        private String discount;
        private String helpDemand;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getHelpStatus() {
            return helpStatus;
        }

        public void setHelpStatus(int helpStatus) {
            this.helpStatus = helpStatus;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getHelpDemand() {
            return helpDemand;
        }

        public void setHelpDemand(String helpDemand) {
            this.helpDemand = helpDemand;
        }
    }
}
