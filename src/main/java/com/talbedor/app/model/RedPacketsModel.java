package com.talbedor.app.model;

public class RedPacketsModel {

    private String redPacketName;
    private int redPacketType;
    private double releaseMoney;

    public String getRedPacketName() {
        return redPacketName;
    }

    public void setRedPacketName(String redPacketName) {
        this.redPacketName = redPacketName;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public double getReleaseMoney() {
        return releaseMoney;
    }

    public void setReleaseMoney(double releaseMoney) {
        this.releaseMoney = releaseMoney;
    }
}
