/*
 * Holds one lottery activity: its id and name, two integral figures, times and rule text, and its
 * prize list. Each Lottery entry carries a prize id, name and picture URL. The class has no logic,
 * only plain getters and setters.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ActivityLotteryModelV3 {

    private int id;
    private String name;
    /**
     * integral and remainingIntegral are independent ints; nothing here derives one from the
     * other.
     */
    private int integral;
    private int remainingIntegral;
    private int times;
    private String ruleDesc;
    /**
     * Remains null until set; callers that iterate it must check.
     */
    private List<Lottery> prizes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getRemainingIntegral() {
        return remainingIntegral;
    }

    public void setRemainingIntegral(int remainingIntegral) {
        this.remainingIntegral = remainingIntegral;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public List<Lottery> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<Lottery> prizes) {
        this.prizes = prizes;
    }

    /**
     * One prize: id, display name and picture URL, all copied as set.
     */
    public static class Lottery {

        private int id;
        private String name;
        private String picUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
