/*
 * Status-only answer with a numeric code and a message but no data payload.
 */
package com.talbedor.app.memeber;

public class GetCouponBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
