/*
 * Immutable event holding one flag, set at construction and read back through isFinish.
 */
package com.talbedor.app.v3.event;

/**
 * Tells the phone-change screen whether to close.
 */
public class UserReFresh {
    private boolean finish;

    public UserReFresh(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
