/*
 * Read-only envelope for a code, a message and a list of entries, each with two int kinds, an
 * amount and a time kept as text.
 */
package com.talbedor.app.newrecharge;

import java.util.List;

public class BillBean {

    /**
     * No setter or constructor exists, so each field keeps 0 or null unless it is set by
     * reflection.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private int payType;
        private String payMoney;
        private String createTime;

        public int getType() {
            return type;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
