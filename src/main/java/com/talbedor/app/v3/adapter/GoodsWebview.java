/*
 * Holds a single data string read through getData.
 */
package com.talbedor.app.v3.adapter;

/**
 * Reply of /user/product/detail/info/get/proInfo/detailInfo: data is the product's HTML
 * description.
 */
public class GoodsWebview {

    private String data;

    public String getData() {
        return data;
    }
}
