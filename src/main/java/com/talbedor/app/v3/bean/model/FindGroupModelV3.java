/*
 * Pairs an int id, 0 when unset, with a groupName string, both read and written through plain
 * getters and setters.
 */
package com.talbedor.app.v3.bean.model;

public class FindGroupModelV3 {

    private int id;
    private String groupName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
