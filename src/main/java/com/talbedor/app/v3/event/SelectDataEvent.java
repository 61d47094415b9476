/*
 * Holds the given list reference, not a copy, and a position; nothing here checks that position is
 * inside datas.
 */
package com.talbedor.app.v3.event;

import java.util.List;

/**
 * Posted when a spec tag is chosen: the tags of the row and the chosen position.
 */
public class SelectDataEvent {
    private List<String> datas;
    private int position;

    /**
     * Later changes to the caller's list show through getDatas.
     */
    public SelectDataEvent(List<String> datas, int position) {
        this.datas = datas;
        this.position = position;
    }

    public List<String> getDatas() {
        return datas;
    }

    public int getPosition() {
        return position;
    }
}
