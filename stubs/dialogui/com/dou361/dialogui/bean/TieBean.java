// Replacement for DialogUI (com.dou361.dialogui; not served by any registry): only what this app calls.
package com.dou361.dialogui.bean;

/**
 * One entry of a sheet.
 */
public class TieBean {

    private String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
