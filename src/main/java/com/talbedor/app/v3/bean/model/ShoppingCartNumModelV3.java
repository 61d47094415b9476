/*
 * Carries a response code, a message and a list pairing product spec ids with cart counts; all
 * members are read-only.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ShoppingCartNumModelV3 {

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

    /**
     * One pair of productSpecId and its cartNum, both 0 when absent.
     */
    public static class DataBean {

        private int productSpecId;
        private int cartNum;

        public int getProductSpecId() {
            return productSpecId;
        }

        public int getCartNum() {
            return cartNum;
        }
    }
}
