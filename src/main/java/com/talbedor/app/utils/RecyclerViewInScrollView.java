/*
 * A RecyclerView that measures to the full height of its content, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package com.talbedor.app.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewInScrollView extends RecyclerView {

    public RecyclerViewInScrollView(Context context) {
        super(context);
    }

    public RecyclerViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (isInEditMode()) {
            super.onMeasure(widthSpec, heightSpec);
        } else {
            // AT_MOST with a huge size lets the list grow to its content height. Integer.MAX_VALUE
            // >> 2 fits the 30-bit size field that MeasureSpec leaves beside its two mode bits.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, expandSpec);
        }
    }
}
