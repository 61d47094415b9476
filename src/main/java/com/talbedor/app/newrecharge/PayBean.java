/*
 * Read-only envelope of a code, a message and one nested object holding a single payInfo string;
 * with no setters, its fields change only by reflection.
 */
package com.talbedor.app.newrecharge;

public class PayBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }
}
