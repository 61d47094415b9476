/*
 * User profile payload with getters and setters for username, tel, picUrl, two balances, integral,
 * num, isMember and invalidTime; nothing is validated, and unset fields read 0 or null.
 */
package com.talbedor.app.bean;

public class UserInfoV3 {

    private String username;
    private String tel;
    private String picUrl;
    /**
     * commonBalance and shopBalance are separate values; nothing here adds them together.
     */
    private double commonBalance;
    private double shopBalance;
    private int integral;
    private int num;
    /**
     * isMember is an int, not a boolean; no values are defined or checked here.
     */
    private int isMember;
    /**
     * invalidTime is text, so any date parsing from it happens outside this class.
     */
    private String invalidTime;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getCommonBalance() {
        return commonBalance;
    }

    public void setCommonBalance(double commonBalance) {
        this.commonBalance = commonBalance;
    }

    public double getShopBalance() {
        return shopBalance;
    }

    public void setShopBalance(double shopBalance) {
        this.shopBalance = shopBalance;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }
}
