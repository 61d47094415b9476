// Replacement for DialogUI (com.dou361.dialogui; not served by any registry): only what this app calls.
package com.dou361.dialogui.listener;

/**
 * Told which entry of a sheet or choice list was picked, or that the sheet's bottom button was
 * pressed.
 */
public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
