/*
 * Holds the result of one recharge lucky draw as plain fields with no logic of their own. state,
 * window and activityId are ints that default to 0 and get no meaning here, while money, num and
 * name are Strings passed on unparsed.
 */
package com.talbedor.app.v3.bean.model;

public class RechargeLuckyResultModel {

    private int state;
    private int window;
    private int activityId;
    private String money;
    private String num;
    private String name;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getWindow() {
        return window;
    }

    public void setWindow(int window) {
        this.window = window;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
