/*
 * Hands a list of views to a ViewFlipper that shows one at a time, with a 3 s flip interval and
 * 0.5 s slide animations set once in the constructor. setViews stops flipping, swaps the children,
 * and restarts flipping only when there is more than one view.
 */
package com.talbedor.app.fitsystemwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows the given views one at a time; with two or more it moves on every three seconds, the
 * next view sliding up from below.
 */
public class UPMarqueeView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;
    private static final long ANIM_MS = 500;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        // Offsets are fractions of the view's own height: the incoming view starts one height
        // below and ends in place, the outgoing one moves from its place to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }

    public void setViews(List<View> views) {
        // Flipping is stopped before the children are swapped so no flip runs over a half-built
        // list.
        stopFlipping();
        removeAllViews();
        // A null list leaves the flipper empty and stopped.
        if (views == null) {
            return;
        }
        for (View view : views) {
            // A view added before (the caller may pass the same views again) is moved here.
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        // A single view stays still, since flipping would only replay it.
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
