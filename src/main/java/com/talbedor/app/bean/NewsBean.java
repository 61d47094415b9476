package com.talbedor.app.bean;

public class NewsBean {

    private String newshotspot;
    private String newtext;

    public NewsBean(String newshotspot, String newtext) {
        this.newshotspot = newshotspot;
        this.newtext = newtext;
    }

    public String getNewshotspot() {
        return newshotspot;
    }

    public void setNewshotspot(String newshotspot) {
        this.newshotspot = newshotspot;
    }

    public String getNewtext() {
        return newtext;
    }

    public void setNewtext(String newtext) {
        this.newtext = newtext;
    }
}
