/*
 * Applies the single-line marquee settings from every constructor through init, and overrides
 * isFocused so the marquee keeps running even when another view holds focus.
 */
package com.talbedor.app.fitsystemwindow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways without end when it is wider than the view. It counts
 * as focused at all times, which is what makes the platform marquee run.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats without limit.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        // Being selected is the other state in which the platform runs a marquee.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
