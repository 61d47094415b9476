// Replacement for Android-PickerView (not served by any registry): only what this app calls.
package com.bigkoo.pickerview.listener;

/**
 * Told the current indexes whenever the user turns a column of the picker.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
