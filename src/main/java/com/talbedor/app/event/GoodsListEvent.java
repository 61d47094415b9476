/*
 * Same shape as the goods-screen event: type, id and attribute are fixed at construction and only
 * read afterwards, so receivers can treat both alike.
 */
package com.talbedor.app.event;

/**
 * A cart row of the goods list was added (1) or reduced (0).
 */
public class GoodsListEvent {

    private int type;
    private int id;
    private String attr;

    public GoodsListEvent(int type, int id, String attr) {
        this.type = type;
        this.id = id;
        this.attr = attr;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getAttr() {
        return attr;
    }
}
