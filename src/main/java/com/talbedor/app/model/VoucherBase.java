/*
 * Only viewType is shared; subclasses add their own fields, and Serializable lets the rows go
 * through Java serialization.
 */
package com.talbedor.app.model;

import java.io.Serializable;

/**
 * Base of the rows of the voucher lists; viewType tells the adapter which row layout to use.
 */
public class VoucherBase implements Serializable {

    /**
     * Stays 0 until setViewType is called.
     */
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
