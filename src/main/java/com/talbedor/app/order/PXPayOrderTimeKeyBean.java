/*
 * Immutable pair: name and id are set once by the constructor and only read afterwards through the
 * getters.
 */
package com.talbedor.app.order;

/**
 * A delivery day of the time picker.
 */
public class PXPayOrderTimeKeyBean {

    private String name;
    private String id;

    public PXPayOrderTimeKeyBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
