/*
 * Pairs a picture url with a jump url, both plain text set through setters and null until set.
 */
package com.talbedor.app.v3.bean.model;

public class ThemeJumpModel {

    private String picUrl;
    private String jumpUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
