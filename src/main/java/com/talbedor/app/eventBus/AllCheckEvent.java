/*
 * Carries the new box state in one public field.
 */
package com.talbedor.app.eventBus;

/**
 * The select-all box of the cart changed.
 */
public class AllCheckEvent {

    public boolean check;

    public AllCheckEvent(boolean check) {
        this.check = check;
    }
}
