// Replacement for FloatingView (not served by any registry): only what this app calls.
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The floating view itself: a FrameLayout holding the custom layout. A tap on it (outside any
 * child that handles its own taps) reaches the MagnetViewListener's onClick.
 */
public class FloatingMagnetView extends FrameLayout {

    private MagnetViewListener magnetViewListener;

    public FloatingMagnetView(Context context) {
        super(context);
        init();
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A tap is all this stub handles, unlike the library's view, which can be dragged and
        // snaps to a screen edge.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (magnetViewListener != null) {
                    magnetViewListener.onClick(FloatingMagnetView.this);
                }
            }
        });
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }
}
