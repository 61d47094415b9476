/*
 * Carries one public flag that receivers read as a field.
 */
package com.talbedor.app.event;

/**
 * Asks the group-buy home to show its home tab.
 */
public class CollHomeEvent {

    public boolean bShow;

    public CollHomeEvent(boolean bShow) {
        this.bShow = bShow;
    }
}
