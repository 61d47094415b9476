/*
 * Read-only red packet entry: a name, an int type code and a released amount as a double, which
 * read null or 0 when unset.
 */
package com.talbedor.app.model;

public class RedPacketsModel {

    private String redPacketName;
    private int redPacketType;
    private double releaseMoney;

    public String getRedPacketName() {
        return redPacketName;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public double getReleaseMoney() {
        return releaseMoney;
    }
}
