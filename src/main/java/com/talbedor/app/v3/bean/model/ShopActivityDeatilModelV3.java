/*
 * Mutable holder for one activity's detail. It holds int state and day-count fields, text for the
 * explanation, picture, end time and shop contact, and la and lo as strings. Each setter only
 * stores its argument and each getter returns it, so no field is derived from another. The nested
 * QRCodeBean carries msg, twoCode and barCode strings, and no outer field refers to it, so it is
 * handled separately.
 */
package com.talbedor.app.v3.bean.model;

public class ShopActivityDeatilModelV3 {

    /**
     * type, status, buyState and todayState are plain ints with no range check. An unset one reads
     * as 0, so 0 cannot be told apart from a value that was never set.
     */
    private int type;
    private int status;
    private int buyState;
    private int todayState;
    /**
     * days, receiveDay and lossDay are stored independently and nothing ties them together. For
     * example, days 7, receiveDay 5 and lossDay 4 are kept exactly as set.
     */
    private int days;
    private int receiveDay;
    private int lossDay;
    private String activityExplain;
    private String homePic;
    /**
     * endTime and businessTime are raw text, and no date or hours parsing is done here.
     */
    private String endTime;
    private String shopName;
    private String shopTel;
    private String businessTime;
    /**
     * la and lo are kept as strings, not numbers, so any arithmetic on them needs parsing first.
     */
    private String la;
    private String lo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBuyState() {
        return buyState;
    }

    public void setBuyState(int buyState) {
        this.buyState = buyState;
    }

    public int getTodayState() {
        return todayState;
    }

    public void setTodayState(int todayState) {
        this.todayState = todayState;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getReceiveDay() {
        return receiveDay;
    }

    public void setReceiveDay(int receiveDay) {
        this.receiveDay = receiveDay;
    }

    public int getLossDay() {
        return lossDay;
    }

    public void setLossDay(int lossDay) {
        this.lossDay = lossDay;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopTel() {
        return shopTel;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getLo() {
        return lo;
    }

    public void setLo(String lo) {
        this.lo = lo;
    }

    public static class QRCodeBean {

        private String msg;
        private String twoCode;
        private String barCode;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTwoCode() {
            return twoCode;
        }

        public void setTwoCode(String twoCode) {
            this.twoCode = twoCode;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }
    }
}
