/*
 * Holds a name, an int status, an int extensionSource and a boolean showdialog, all supplied at
 * construction and changeable later through setters.
 */
package com.talbedor.app.v3.bean.model;

import java.io.Serializable;

public class OrderTabBean implements Serializable {
    private String name;
    private int status;
    private int extensionSource;
    private boolean showdialog;

    /**
     * The only constructor takes all four values, so there is no no-argument way to build one;
     * Java serialization can still restore instances, because it runs the no-argument constructor
     * of Object, the first non-serializable superclass.
     */
    public OrderTabBean(String name, int status, int extensionSource, boolean showdialog) {
        this.name = name;
        this.status = status;
        this.extensionSource = extensionSource;
        this.showdialog = showdialog;
    }

    public int getExtensionSource() {
        return extensionSource;
    }

    public void setExtensionSource(int extensionSource) {
        this.extensionSource = extensionSource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShowdialog() {
        return showdialog;
    }

    public void setShowdialog(boolean showdialog) {
        this.showdialog = showdialog;
    }
}
