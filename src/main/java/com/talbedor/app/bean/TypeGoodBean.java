/*
 * Read-only group id and group flag, reading 0 and false until set.
 */
package com.talbedor.app.bean;

public class TypeGoodBean {

    private int groupId;
    private boolean group;

    public int getGroupId() {
        return groupId;
    }

    public boolean isGroup() {
        return group;
    }
}
