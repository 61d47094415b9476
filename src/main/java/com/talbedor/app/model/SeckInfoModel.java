/*
 * Read-only detail of one product: ids, prices as text, a stock count, an int state, a long now,
 * an HTML detail text and a list of logo entries.
 */
package com.talbedor.app.model;

import java.util.List;

public class SeckInfoModel {

    private int productId;
    private String productName;
    /**
     * Both prices are strings, so parse them before comparing.
     */
    private String killPrice;
    private String oldPrice;
    private int killStock;
    private int state;
    /**
     * A long here, while SecondsListModel keeps its now as an int, so mind the width when
     * comparing the two.
     */
    private long now;
    private String detailHtmlText;
    /**
     * Each logo sits in its own object, so read getLogo on every entry.
     */
    private List<ProductLogosBean> productLogos;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getKillPrice() {
        return killPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public int getKillStock() {
        return killStock;
    }

    public int getState() {
        return state;
    }

    public long getNow() {
        return now;
    }

    public String getDetailHtmlText() {
        return detailHtmlText;
    }

    public List<ProductLogosBean> getProductLogos() {
        return productLogos;
    }

    public static class ProductLogosBean {

        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
