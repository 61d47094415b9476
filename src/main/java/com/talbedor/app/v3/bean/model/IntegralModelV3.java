/*
 * Holds counters (integral, expiryNumber, makeUpCard and num), the text fields state, tips and
 * rule, seven picture strings and a list of ListBean day entries. No method computes anything:
 * each getter returns what its setter last stored, ints start at 0, and strings and the list start
 * null. state is a String here while ListBean.state is an int, so comparing the two needs a
 * conversion first.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class IntegralModelV3 {

    private int activityId;
    private int integral;
    private int expiryNumber;
    private int makeUpCard;
    private int num;
    private String state;
    private String tips;
    private String rule;
    /**
     * The picture fields are plain strings with no format check; the seven are independent, and
     * any of them may be null while the others are set.
     */
    private String picUrl;
    private String signPic;
    private String upperPic;
    private String leftPic;
    private String rightPic;
    private String leftLowerPic;
    private String rightLowerPic;
    /**
     * Stays null until setList is called. Nothing here orders the entries by dayNum, so callers
     * that need day order must sort the entries themselves.
     */
    private List<ListBean> list;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getExpiryNumber() {
        return expiryNumber;
    }

    public void setExpiryNumber(int expiryNumber) {
        this.expiryNumber = expiryNumber;
    }

    public int getMakeUpCard() {
        return makeUpCard;
    }

    public void setMakeUpCard(int makeUpCard) {
        this.makeUpCard = makeUpCard;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    public String getUpperPic() {
        return upperPic;
    }

    public void setUpperPic(String upperPic) {
        this.upperPic = upperPic;
    }

    public String getLeftPic() {
        return leftPic;
    }

    public void setLeftPic(String leftPic) {
        this.leftPic = leftPic;
    }

    public String getRightPic() {
        return rightPic;
    }

    public void setRightPic(String rightPic) {
        this.rightPic = rightPic;
    }

    public String getLeftLowerPic() {
        return leftLowerPic;
    }

    public void setLeftLowerPic(String leftLowerPic) {
        this.leftLowerPic = leftLowerPic;
    }

    public String getRightLowerPic() {
        return rightLowerPic;
    }

    public void setRightLowerPic(String rightLowerPic) {
        this.rightLowerPic = rightLowerPic;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry keyed by dayNum; giftPacks, integral, state and supplement are ints that default
     * to 0, so a stored 0 cannot be told apart from a value that was never set.
     */
    public static class ListBean {

        private int dayNum;
        private int giftPacks;
        private int integral;
        /**
         * amount is a double beside the String couponName; nothing links them, so either can be
         * set without the other.
         */
        private double amount;
        private String couponName;
        private int state;
        private int supplement;

        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public int getGiftPacks() {
            return giftPacks;
        }

        public void setGiftPacks(int giftPacks) {
            this.giftPacks = giftPacks;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSupplement() {
            return supplement;
        }

        public void setSupplement(int supplement) {
            this.supplement = supplement;
        }
    }
}
