/*
 * Reply holding a state string and a list of order entries, read-only through getters, so values
 * come only from direct field writes.
 */
package com.talbedor.app.collage.model;

import java.util.List;

public class CollOrderModel {

    /**
     * state is text; nothing here compares it to a success value.
     */
    private String state;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderGroupId;
        private String productId;
        private String productName;
        private String productLogo;
        private String shopLogo;
        /**
         * The price and the three counts are Strings, so parse them before arithmetic; remainNum
         * "2" must become 2 first.
         */
        private String groupPrice;
        private String totalNum;
        private String remainNum;
        private String buyNum;
        /**
         * currentState is the only int in the entry and reads 0 when absent.
         */
        private int currentState;

        public String getOrderGroupId() {
            return orderGroupId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getRemainNum() {
            return remainNum;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public int getCurrentState() {
            return currentState;
        }
    }
}
