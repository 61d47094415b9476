package com.talbedor.app.model;

import java.util.List;

public class SeckInfoModel {

    private int productId;
    private String productName;
    private String killPrice;
    private String oldPrice;
    private int killStock;
    private int state;
    private long now;
    private String detailHtmlText;
    private List<ProductLogosBean> productLogos;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public String getDetailHtmlText() {
        return detailHtmlText;
    }

    public void setDetailHtmlText(String detailHtmlText) {
        this.detailHtmlText = detailHtmlText;
    }

    public List<ProductLogosBean> getProductLogos() {
        return productLogos;
    }

    public void setProductLogos(List<ProductLogosBean> productLogos) {
        this.productLogos = productLogos;
    }

    public static class ProductLogosBean {

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
