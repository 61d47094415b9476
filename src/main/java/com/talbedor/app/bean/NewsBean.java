/*
 * Two read-only strings, a hotspot and its text, set once by the constructor with no null checks.
 */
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

    public String getNewtext() {
        return newtext;
    }
}
