/*
 * A bare RelativeLayout subclass with no behaviour of its own; its two-argument constructor lets
 * layouts inflate it from XML.
 */
package com.android.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The image carousel view that the old (v2) screens place in their layouts and look up by id.
 */
public class BannerLayout extends RelativeLayout {

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
