/*
 * Read-only list answer: a status string, an int state, an int now, a tomro string and a list of
 * products with prices and stock.
 */
package com.talbedor.app.model;

import java.util.List;

public class SecondsListModel {

    private String status;
    private int state;
    /**
     * Held as an int, so the value has to fit in 32 bits.
     */
    private int now;
    private String tomro;
    private List<PrsListBean> prsList;

    public String getStatus() {
        return status;
    }

    public int getState() {
        return state;
    }

    public int getNow() {
        return now;
    }

    public String getTomro() {
        return tomro;
    }

    public List<PrsListBean> getPrsList() {
        return prsList;
    }

    public static class PrsListBean {

        /**
         * productId is a String here while killProductId is an int, so the two ids are handled in
         * different forms.
         */
        private String productId;
        private int killProductId;
        private String productName;
        private String productLogo;
        private String killPrice;
        private String oldPrice;
        /**
         * Stock as an int; 0 when absent.
         */
        private int killStock;
        /**
         * An int rather than a boolean, reading 0 when absent; the class gives its values no
         * meaning.
         */
        private int isAppointment;

        public String getProductId() {
            return productId;
        }

        public int getKillProductId() {
            return killProductId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductLogo() {
            return productLogo;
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

        public int getIsAppointment() {
            return isAppointment;
        }
    }
}
