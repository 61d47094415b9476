/*
 * Lets a LinearLayoutManager's vertical scrolling be switched off at runtime. canScrollVertically
 * answers false while the flag is cleared and otherwise defers to the base class, so horizontal
 * scrolling is unaffected.
 */
package com.talbedor.app.v3.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

public class HomeLayoutManager extends LinearLayoutManager {
    /**
     * Defaults to true, so scrolling behaves normally until setScrollEnabled(false) is called.
     */
    private boolean isScrollEnabled = true;

    public HomeLayoutManager(Context context) {
        super(context);
    }

    public HomeLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public HomeLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        //isScrollEnabled 为 false 时禁止上下滑动
        return isScrollEnabled && super.canScrollVertically();
    }
}
