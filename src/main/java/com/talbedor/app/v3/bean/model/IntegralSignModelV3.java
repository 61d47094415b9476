/*
 * Holds an ActivityCard with cardName and picBig, amount and couponName as text, day and points as
 * ints, and a HomeDataItem signNotice. SignRecordBean sits beside these, but no field here refers
 * to it.
 */
package com.talbedor.app.v3.bean.model;

public class IntegralSignModelV3 {

    /**
     * Stays null until setActivityCard is called, so callers must null-check it before reading
     * cardName or picBig.
     */
    private ActivityCard activityCard;
    private String amount;
    private String couponName;
    private int day;
    private int points;
    /**
     * Stored as passed, without a copy, and null until setSignNotice is called.
     */
    private HomeDataItem signNotice;

    public ActivityCard getActivityCard() {
        return activityCard;
    }

    public void setActivityCard(ActivityCard activityCard) {
        this.activityCard = activityCard;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public HomeDataItem getSignNotice() {
        return signNotice;
    }

    public void setSignNotice(HomeDataItem signNotice) {
        this.signNotice = signNotice;
    }

    public static class ActivityCard {

        private String cardName;
        private String picBig;

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getPicBig() {
            return picBig;
        }

        public void setPicBig(String picBig) {
            this.picBig = picBig;
        }
    }

    /**
     * Has getters but no setters or constructor, so date, integral and state keep null or 0 unless
     * something fills them by reflection.
     */
    public static class SignRecordBean {

        private String date;
        private int integral;
        private int state;

        public String getDate() {
            return date;
        }

        public int getIntegral() {
            return integral;
        }

        public int getState() {
            return state;
        }
    }
}
