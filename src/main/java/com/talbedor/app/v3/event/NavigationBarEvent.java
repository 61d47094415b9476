/*
 * Carries one tab position fixed at construction; nothing here checks that it is in range.
 */
package com.talbedor.app.v3.event;

/**
 * Asks the home screen to select the bottom tab at position.
 */
public class NavigationBarEvent {
    private int position;

    public NavigationBarEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
