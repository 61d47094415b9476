/*
 * Wraps a single int, collectCardId, which reads 0 until setCollectCardId stores a value.
 */
package com.talbedor.app.v3.bean.model;

public class IntegerModelV3 {
    private int collectCardId;

    public int getCollectCardId() {
        return collectCardId;
    }

    public void setCollectCardId(int collectCardId) {
        this.collectCardId = collectCardId;
    }
}
