/*
 * Holds one vertical LinearLayout of rows; setData inflates a row per entry and setRows swaps them
 * in. While running is true, stepRunnable calls step and posts itself again. Each step slides the
 * list up by its first row, then moves that row to the end and resets the offset. onMeasure crops
 * the view to the first three rows, and attaching and detaching pause and resume the loop.
 */
package com.talbedor.app.fitsystemwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.model.BargainInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the people who helped cut a price (avatar, name, amount), three rows at a time. With
 * more rows than that, the list glides up one row every two seconds, the row that leaves at
 * the top coming back at the bottom.
 */
public class SmoothScrollLayout extends FrameLayout {

    private static final int VISIBLE_ROWS = 3;
    private static final long INTERVAL_MS = 2000;
    private static final long ANIM_MS = 500;

    private final LinearLayout list;
    /**
     * Stays true across a detach, so a reattached view resumes the loop; only setRows turns it
     * off.
     */
    private boolean running;

    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // The next step is posted after each one, so steps come two seconds apart and the 500
            // ms slide runs inside that gap.
            step();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public SmoothScrollLayout(Context context) {
        this(context, null);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<BargainInfoModel.BargainDetail> data) {
        List<View> rows = new ArrayList<>();
        if (data != null) {
            for (BargainInfoModel.BargainDetail detail : data) {
                // Inflated without a parent; its layout params come from addView in setRows.
                View row = LayoutInflater.from(getContext()).inflate(R.layout.item_bargain_user, null);
                ImageView ivlogo = row.findViewById(R.id.ivlogo);
                TextView username = row.findViewById(R.id.username);
                TextView bargainPrice = row.findViewById(R.id.bargainPrice);
                Glide.with(getContext()).load(detail.getUserLogo()).into(ivlogo);
                username.setText("" + detail.getUserName());
                bargainPrice.setText("" + detail.getBargainPrice());
                rows.add(row);
            }
        }
        setRows(rows);
    }

    /** Replaces the rows; scrolling runs only when there are more rows than fit. */
    void setRows(List<View> rows) {
        // Stops the old loop and animation and resets the offset before the rows change, so a
        // half-finished step cannot move a new row.
        running = false;
        removeCallbacks(stepRunnable);
        list.animate().cancel();
        list.setTranslationY(0);
        list.removeAllViews();
        for (View row : rows) {
            list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        // For example, three rows stay still, while four start scrolling after two seconds.
        if (rows.size() > VISIBLE_ROWS) {
            running = true;
            postDelayed(stepRunnable, INTERVAL_MS);
        }
    }

    private void step() {
        if (list.getChildCount() <= VISIBLE_ROWS) {
            return;
        }
        final View first = list.getChildAt(0);
        list.animate().translationY(-first.getHeight()).setDuration(ANIM_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Moving the row to the end and clearing the offset together leaves the list
                // looking where the slide stopped.
                list.removeView(first);
                list.addView(first);
                list.setTranslationY(0);
            }
        }).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The list is measured at full height; this view is as tall as its first rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // For example, rows of 40 px with no padding give 120 px; with only two rows, just those
        // two count.
        int height = getPaddingTop() + getPaddingBottom();
        int count = Math.min(VISIBLE_ROWS, list.getChildCount());
        for (int i = 0; i < count; i++) {
            height += list.getChildAt(i).getMeasuredHeight();
        }
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Removed first so that a callback still pending is not posted twice.
            removeCallbacks(stepRunnable);
            postDelayed(stepRunnable, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(stepRunnable);
        list.animate().cancel();
        super.onDetachedFromWindow();
    }
}
