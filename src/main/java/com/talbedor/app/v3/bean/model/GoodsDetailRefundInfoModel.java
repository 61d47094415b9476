/*
 * Holds a title and a body text as two plain strings, each null until its setter is called.
 */
package com.talbedor.app.v3.bean.model;

public class GoodsDetailRefundInfoModel {

    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
