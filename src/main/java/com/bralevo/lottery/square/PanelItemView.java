/*
 * Builds a prize cell entirely in code as three stacked full-size layers: a back face with an icon
 * and caption, a blank front face above it, and a coloured overlay on top. The screen fills the
 * back through the getters and can hide or animate the front. setFocus touches only the overlay,
 * so highlighting never changes the cell's content.
 */
package com.bralevo.lottery.square;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One cell of the lottery panel, a card with two faces: the back, which holds the prize picture
 * and name that the screen fills in, and an empty front over it that the panel can flip away. setFocus(false) marks the cell the walk is on; setFocus(true) is the resting
 * look.
 */
public class PanelItemView extends FrameLayout implements ItemView {

    /**
     * Added after the back, so it is drawn above it and covers it until it is hidden or moved.
     */
    private RelativeLayout itemFront;
    private LinearLayout itemBack;
    private ImageView itemBackImg;
    private TextView itemBackName;
    private View overlay;

    public PanelItemView(Context context) {
        this(context, null);
    }

    public PanelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemBack = new LinearLayout(context);
        itemBack.setOrientation(LinearLayout.VERTICAL);
        itemBack.setGravity(Gravity.CENTER);
        itemBackImg = new ImageView(context);
        itemBackName = new TextView(context);
        itemBackName.setGravity(Gravity.CENTER);
        // Converts 48 dp to pixels, truncating: at density 2.75 this gives 132 px, at 1.5 it gives
        // 72 px, used for a square icon.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        itemBack.addView(itemBackImg, new LinearLayout.LayoutParams(size, size));
        itemBack.addView(itemBackName, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // FrameLayout draws children in the order they are added, so the order back, front,
        // overlay sets the stacking.
        addView(itemBack, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        itemFront = new RelativeLayout(context);
        addView(itemFront, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        overlay = new View(context);
        overlay.setBackgroundColor(Color.parseColor("#80FFD700"));
        // Starts hidden, which matches the resting look that setFocus(true) gives.
        overlay.setVisibility(INVISIBLE);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setFocus(boolean focus) {
        // INVISIBLE still keeps the overlay's space, so toggling it on each step of the walk never
        // changes the cell's size.
        overlay.setVisibility(focus ? INVISIBLE : VISIBLE);
    }

    public RelativeLayout getItemFront() {
        return itemFront;
    }

    public LinearLayout getItemBack() {
        return itemBack;
    }

    public ImageView getItemBackImg() {
        return itemBackImg;
    }

    public TextView getItemBackName() {
        return itemBackName;
    }
}
