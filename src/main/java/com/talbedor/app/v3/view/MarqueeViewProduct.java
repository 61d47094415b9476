/*
 * Adds no behaviour to MarqueeView; its three constructors only forward to the superclass, so the
 * view can be built in code or inflated from XML with or without a default style.
 */
package com.talbedor.app.v3.view;

import android.content.Context;
import android.util.AttributeSet;

import com.xj.marqueeview.MarqueeView;

/**
 * The marquee used for product pages and headline notices: it shows one adapter page at a time
 * and flips to the next while started (setAdapter, startFlip, stopFilp and isStart come from
 * MarqueeView).
 */
public class MarqueeViewProduct extends MarqueeView {

    public MarqueeViewProduct(Context context) {
        super(context);
    }

    public MarqueeViewProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeViewProduct(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
