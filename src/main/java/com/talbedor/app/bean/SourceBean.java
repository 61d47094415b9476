/*
 * Holds one text string, set once by the constructor.
 */
package com.talbedor.app.bean;

public class SourceBean {

    private String text;

    public SourceBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
