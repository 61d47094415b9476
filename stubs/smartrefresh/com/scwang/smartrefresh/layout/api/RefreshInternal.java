// Replacement for SmartRefreshLayout 1.1.x (not served by any registry): only what this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A header shown by a SmartRefreshLayout.
 */
public interface RefreshInternal {

    /** The view the layout shows. */
    @NonNull
    View getView();

    /** Colours from the layout: the first is the background, the second the foreground. */
    void setPrimaryColors(int... colors);
}
