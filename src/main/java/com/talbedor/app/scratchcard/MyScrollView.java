/*
 * A ScrollView whose onInterceptTouchEvent always returns false, so a touch gesture that a child
 * view is handling is never taken over by the scroll container.
 */
package com.talbedor.app.scratchcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every event with the touched child; ScrollView still scrolls for
        // touches that no child consumes.
        return false;
    }
}
