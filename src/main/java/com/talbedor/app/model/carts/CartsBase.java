/*
 * viewType stays 0 until setViewType is called; unlike VoucherBase this class is not Serializable.
 */
package com.talbedor.app.model.carts;

/**
 * Base of the rows of the v2 cart list; viewType tells the adapter which row layout to use.
 */
public class CartsBase {

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
