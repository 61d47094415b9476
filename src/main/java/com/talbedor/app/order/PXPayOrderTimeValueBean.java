/*
 * Immutable value holder: all five strings are set by the constructor and only read afterwards.
 */
package com.talbedor.app.order;

/**
 * A delivery time of one day of the time picker.
 */
public class PXPayOrderTimeValueBean {

    private String name;
    private String value;
    private String show;
    private String more_fee;
    private String fee;

    /**
     * The constructor takes more_fee before fee. Both are String, so swapped arguments still
     * compile and silently exchange the two values.
     */
    public PXPayOrderTimeValueBean(String name, String value, String show, String more_fee, String fee) {
        this.name = name;
        this.value = value;
        this.show = show;
        this.more_fee = more_fee;
        this.fee = fee;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getShow() {
        return show;
    }

    public String getMore_fee() {
        return more_fee;
    }

    public String getFee() {
        return fee;
    }
}
