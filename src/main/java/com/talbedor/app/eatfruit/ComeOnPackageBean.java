package com.talbedor.app.eatfruit;

import java.util.List;

public class ComeOnPackageBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String buyMoney;
        private int limitBuySize;
        private boolean state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBuyMoney() {
            return buyMoney;
        }

        public void setBuyMoney(String buyMoney) {
            this.buyMoney = buyMoney;
        }

        public int getLimitBuySize() {
            return limitBuySize;
        }

        public void setLimitBuySize(int limitBuySize) {
            this.limitBuySize = limitBuySize;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
