/*
 * Builds its one child in the constructor, a top-aligned edit text of four to six lines, and
 * attaches a touch listener that decides on each event whether the parent may intercept. The
 * listener only adjusts the parent and returns false, so typing, cursor placement and the text's
 * own scrolling still run as usual.
 */
package com.talbedor.app.fitsystemwindow;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.talbedor.app.R;

/**
 * A box holding a multi-line edit text (id R.id.content) that scrolls its own text when it
 * holds more lines than fit, even inside a scrolling page: while the text can still scroll, the
 * page is asked not to take the drag.
 */
public class MyScrollEditText extends FrameLayout {

    private static final int MIN_LINES = 4;
    private static final int MAX_LINES = 6;

    public MyScrollEditText(Context context) {
        this(context, null);
    }

    public MyScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        final AppCompatEditText editText = new AppCompatEditText(context);
        // Gives callers a fixed id for finding the inner edit text with findViewById.
        editText.setId(R.id.content);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(MIN_LINES);
        editText.setMaxLines(MAX_LINES);
        editText.setVerticalScrollBarEnabled(true);
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // True if the text can move either way; while every line fits, both checks are
                // false and the page keeps the drag.
                boolean canScroll = v.canScrollVertically(1) || v.canScrollVertically(-1);
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    // Ending or cancelling a gesture always hands interception back to the parent.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (canScroll) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
