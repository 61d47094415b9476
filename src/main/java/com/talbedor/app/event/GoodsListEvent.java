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

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }
}
