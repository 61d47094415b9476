/*
 * Pairs a text with a boolean flag; the text is fixed when built, while the flag can change later
 * through setFlag.
 */
package com.talbedor.app.model;

public class SatisfyBean {

    private String content;
    private boolean flag;

    public SatisfyBean(String content, boolean flag) {
        this.content = content;
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
