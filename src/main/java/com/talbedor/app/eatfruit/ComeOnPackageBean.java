/*
 * Reply envelope of code, msg and a list of entries, each with an id, a buyMoney string, a
 * purchase limit and a boolean state; getters only, and a missing list reads null.
 */
package com.talbedor.app.eatfruit;

import java.util.List;

public class ComeOnPackageBean {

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

        private int id;
        /**
         * buyMoney stays text.
         */
        private String buyMoney;
        private int limitBuySize;
        private boolean state;

        public int getId() {
            return id;
        }

        public String getBuyMoney() {
            return buyMoney;
        }

        public int getLimitBuySize() {
            return limitBuySize;
        }

        public boolean isState() {
            return state;
        }
    }
}
