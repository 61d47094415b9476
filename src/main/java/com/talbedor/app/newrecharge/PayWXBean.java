/*
 * Seven read-only strings with no setter or constructor, so each stays null unless it is filled by
 * reflection.
 */
package com.talbedor.app.newrecharge;

public class PayWXBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is text, not a number, so ordering or arithmetic on it needs parsing first.
     */
    private String timestamp;
    private String pack;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPack() {
        return pack;
    }

    public String getSign() {
        return sign;
    }
}
