// Replacement for ConsecutiveScroller (not served by any registry): only what this app calls.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical container for several children laid out one below the other (as the layout gives
 * them). The OnScrollChangeListener is told whenever the layout's own vertical scroll changes.
 */
public class ConsecutiveScrollerLayout extends LinearLayout {

    private OnScrollChangeListener onVerticalScrollChangeListener;

    public ConsecutiveScrollerLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        this.onVerticalScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onVerticalScrollChangeListener != null && t != oldt) {
            // scrollState is always 0 here, not the library's live scroll state, and as a plain
            // LinearLayout this view never scrolls its children itself.
            onVerticalScrollChangeListener.onScrollChange(this, t, oldt, 0);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }
}
