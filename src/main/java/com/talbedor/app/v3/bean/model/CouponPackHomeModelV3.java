/*
 * Holds one coupon-pack activity's flags, limits, price, texts, pictures and times through get/set
 * pairs, with no checks and no derived values. Each setter replaces only its own field, so related
 * values such as startTime, endTime and millisecond never update one another. Unset fields read 0,
 * 0L or null.
 */
package com.talbedor.app.v3.bean.model;

public class CouponPackHomeModelV3 {

    /**
     * isStart, isBuy, newLimit and balancePay are ints rather than booleans. The class accepts any
     * value and gives none of them a meaning.
     */
    private int isStart;
    /**
     * millisecond is the only long field, so it can hold values beyond the int range, such as
     * 3,000,000,000. It is kept separate from the startTime and endTime strings, which are never
     * parsed.
     */
    private long millisecond;
    private int isBuy;
    private int activityId;
    private String sharePic;
    private String shareCopywriter;
    private int buyLimit;
    /**
     * price is a String and is kept exactly as set, so "9.90" keeps its trailing zero. It must be
     * parsed before any arithmetic.
     */
    private String price;
    private String activityExplain;
    private String infoPic;
    private String startTime;
    private String couponRemark;
    private String endTime;
    private int newLimit;
    private int balancePay;
    private String homePic;

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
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

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getActivityExplain() {
        return activityExplain;
    }

    public void setActivityExplain(String activityExplain) {
        this.activityExplain = activityExplain;
    }

    public String getInfoPic() {
        return infoPic;
    }

    public void setInfoPic(String infoPic) {
        this.infoPic = infoPic;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getNewLimit() {
        return newLimit;
    }

    public void setNewLimit(int newLimit) {
        this.newLimit = newLimit;
    }

    public int getBalancePay() {
        return balancePay;
    }

    public void setBalancePay(int balancePay) {
        this.balancePay = balancePay;
    }

    public String getHomePic() {
        return homePic;
    }

    public void setHomePic(String homePic) {
        this.homePic = homePic;
    }

}
