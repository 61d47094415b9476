// Replacement for DialogUI (com.dou361.dialogui; not served by any registry): only what this app calls.
package com.dou361.dialogui.listener;

/**
 * Told which button of an alert was pressed: the first one (positive) or the second (negative).
 */
public abstract class DialogUIListener {

    public abstract void onPositive();

    public abstract void onNegative();
}
