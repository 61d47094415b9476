// Replacement for SmartRefreshHeader 1.1.x (not served by any registry): only what this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A refresh header showing a spinning circle on a band of the primary colour.
 */
public class BezierCircleHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar progress;

    public BezierCircleHeader(Context context) {
        this(context, null);
    }

    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        setBackgroundColor(0xFF2196F3);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /** The first colour is the band, the second tints the circle. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(colors[1]));
        }
    }
}
