package com.talbedor.app.model;

import java.util.List;

public class SecondsListModel {

    private String status;
    private int state;
    private int now;
    private String tomro;
    private List<PrsListBean> prsList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getNow() {
        return now;
    }

    public void setNow(int now) {
        this.now = now;
    }

    public String getTomro() {
        return tomro;
    }

    public void setTomro(String tomro) {
        this.tomro = tomro;
    }

    public List<PrsListBean> getPrsList() {
        return prsList;
    }

    public void setPrsList(List<PrsListBean> prsList) {
        this.prsList = prsList;
    }

    public static class PrsListBean {

        private String productId;
        private int killProductId;
        private String productName;
        private String productLogo;
        private String killPrice;
        private String oldPrice;
        private int killStock;
        private int isAppointment;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getKillProductId() {
            return killProductId;
        }

        public void setKillProductId(int killProductId) {
            this.killProductId = killProductId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public void setProductLogo(String productLogo) {
            this.productLogo = productLogo;
        }

        public String getKillPrice() {
            return killPrice;
        }

        public void setKillPrice(String killPrice) {
            this.killPrice = killPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public int getKillStock() {
            return killStock;
        }

        public void setKillStock(int killStock) {
            this.killStock = killStock;
        }

        public int getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(int isAppointment) {
            this.isAppointment = isAppointment;
        }
    }
}
