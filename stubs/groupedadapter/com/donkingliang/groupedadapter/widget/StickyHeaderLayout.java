// Replacement for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter; not served by any registry): only what this app calls.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container of a grouped list. Group headers scroll with the list (none is pinned).
 */
public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
