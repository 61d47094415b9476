// Replacement for Android-PickerView (not served by any registry): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen indexes (one per column; 0 for a column not shown) when the user
 * confirms the picker.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
