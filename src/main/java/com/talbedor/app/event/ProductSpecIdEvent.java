/*
 * Holds one int id, set at construction and only read back through getId.
 */
package com.talbedor.app.event;

/**
 * Sticky event with the product spec id a shop screen should open on.
 */
public class ProductSpecIdEvent {

    private int id;

    public ProductSpecIdEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
