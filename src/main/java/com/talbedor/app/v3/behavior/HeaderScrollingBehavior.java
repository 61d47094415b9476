/*
 * CoordinatorLayout behavior for a RecyclerView that overrides no callbacks; its constructor only
 * creates a Scroller and a Handler tied to the Looper of the thread that builds it.
 */
package com.talbedor.app.v3.behavior;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class HeaderScrollingBehavior extends CoordinatorLayout.Behavior<RecyclerView> {

    /**
     * Held through a WeakReference, so this behavior does not keep the referenced view alive.
     */
    private WeakReference<View> dependentView;
    private Scroller scroller;

    private boolean isExpanded = false;
    private boolean isScrolling = false;
    private Handler handler;
    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        handler = new Handler();
    }



}
