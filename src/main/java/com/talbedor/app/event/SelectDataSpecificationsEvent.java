/*
 * Keeps the caller's list itself, not a copy, along with an index into it, so the chosen tag is
 * getDatas().get(getPosition()); a null list is stored as is.
 */
package com.talbedor.app.event;

import java.util.List;

/**
 * Posted when a spec tag is chosen: the tags of the row and the chosen position.
 */
public class SelectDataSpecificationsEvent {

    private List<String> datas;
    private int position;

    public SelectDataSpecificationsEvent(List<String> datas, int position) {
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
