/*
 * Immutable event payload: the card id is fixed at construction and has no setter.
 */
package com.talbedor.app.memeber;

/**
 * Posted with the id of the membership card that was picked.
 */
public class EventId {

    private int id;

    public EventId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
