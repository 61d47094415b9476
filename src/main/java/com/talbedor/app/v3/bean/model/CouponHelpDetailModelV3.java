/*
 * Holds one coupon help activity as a flat set of fields plus two user lists of different row
 * types. The top-level fields carry the coupon's texts, pictures, share copy, a status, a progress
 * int and a long time. userVOS rows add a creation time and a user type to the username and
 * picture that HelpUserBean rows also carry, and everything moves through getters and setters with
 * no checks.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class CouponHelpDetailModelV3 {

    /**
     * status and groupInfoId are raw ints; nothing here limits their ranges, and both read 0 if
     * never set.
     */
    private int status;
    private int groupInfoId;
    private String couponName;
    private String discount;
    private String activityExplain;
    private String helpDemand;
    /**
     * helpProgress is an int, while helpDemand is text, so comparing progress with the demand
     * needs the caller to parse the string.
     */
    private int helpProgress;
    private String homePic;
    private String sharePic;
    private String shareCopywriter;
    /**
     * A long here, while UserVOS.createTime is a string, so the two times need different handling.
     */
    private long time;
    /**
     * The getters return the stored list objects themselves, and each is null until set.
     */
    private List<UserVOS> userVOS;
    private List<HelpUserBean> helpUserVOS;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGroupInfoId() {
        return groupInfoId;
    }

    public void setGroupInfoId(int groupInfoId) {
        this.groupInfoId = groupInfoId;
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

    public String getActivityExplain() {
        return activityExplain;
    }

    public void setActivityExplain(String activityExplain) {
        this.activityExplain = activityExplain;
    }

    public String getHelpDemand() {
        return helpDemand;
    }

    public void setHelpDemand(String helpDemand) {
        this.helpDemand = helpDemand;
    }

    public int getHelpProgress() {
        return helpProgress;
    }

    public void setHelpProgress(int helpProgress) {
        this.helpProgress = helpProgress;
    }

    public String getHomePic() {
        return homePic;
    }

    public void setHomePic(String homePic) {
        this.homePic = homePic;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareCopywriter() {
        return shareCopywriter;
    }

    public void setShareCopywriter(String shareCopywriter) {
        this.shareCopywriter = shareCopywriter;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<UserVOS> getUserVOS() {
        return userVOS;
    }

    public void setUserVOS(List<UserVOS> userVOS) {
        this.userVOS = userVOS;
    }

    public List<HelpUserBean> getHelpUserVOS() {
        return helpUserVOS;
    }

    public void setHelpUserVOS(List<HelpUserBean> helpUserVOS) {
        this.helpUserVOS = helpUserVOS;
    }

    public static class HelpUserBean {

        private String username;
        private String picUrl;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * Repeats HelpUserBean's two fields and adds createTime and userType, but does not extend it,
     * so neither type can stand in for the other.
     */
    public static class UserVOS {

        private String username;
        private String picUrl;
        private String createTime;
        /**
         * An int with no values defined here; it is 0 when absent.
         */
        private int userType;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
