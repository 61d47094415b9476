/*
 * Draws a row of page dots: reset rebuilds one ImageView per page with a single checked dot, and
 * select changes which dot is checked without rebuilding. Each dot is 6dp square with 6dp spacing.
 */
package com.talbedor.app.imagewatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {

    private final int size;
    private final List<ImageView> dotList = new ArrayList<ImageView>();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Converts 6dp to pixels with rounding; at density 2.75, 16.5 + 0.5 gives 17px.
        size = (int) (dm.density * 6 + 0.5);
        // Left padding of one dot size, together with each dot's right margin, spaces the row
        // evenly.
        setPadding(size, 0, 0, 0);
    }

    public void reset(int count, int index, int normalDotId, int checkedDotId) {
        if (count < 0) count = 0;
        // An index equal to count matches no dot, so all dots are drawn unchecked.
        if (index > count) index = count;
        dotList.clear();
        removeAllViewsInLayout();
        // With zero or one page no dots are shown and dotList stays empty, so select then does
        // nothing.
        if (count <= 1) {
            return;
        }
        LayoutParams layoutParams = new LayoutParams(size, size);
        // One LayoutParams object is shared by all the dots.
        layoutParams.setMargins(0, 0, size, 0);
        ImageView dotImageView;
        for (int i = 0; i < count; i++) {
            dotImageView = new ImageView(getContext());
            dotImageView.setLayoutParams(layoutParams);
            dotImageView.setImageResource(i == index ? checkedDotId : normalDotId);
            dotList.add(dotImageView);
            addView(dotImageView);
        }
    }

    public void select(int index, int normalDotId, int checkedDotId) {
        if (dotList.size() == 0) return;
        // Wraps the index; with 5 dots, index 7 checks dot 2.
        index = index % dotList.size();
        for (int i = 0; dotList != null && i < dotList.size(); i++) {
            dotList.get(i).setImageResource(i == index ? checkedDotId : normalDotId);
        }
    }
}
