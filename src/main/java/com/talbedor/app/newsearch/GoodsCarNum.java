/*
 * Holds one integer count, set at construction and replaceable through its setter.
 */
package com.talbedor.app.newsearch;

public class GoodsCarNum {
    public int getEnbleNum() {
        return enbleNum;
    }

    public void setEnbleNum(int enbleNum) {
        this.enbleNum = enbleNum;
    }

    private int enbleNum;

    public GoodsCarNum(int enbleNum) {
        this.enbleNum = enbleNum;
    }
}
