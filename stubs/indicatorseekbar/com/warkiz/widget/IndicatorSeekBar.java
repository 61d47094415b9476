// Replacement for IndicatorSeekBar (not served by any registry): only what this app calls.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A seek bar (0 to 100) with an indicator above it that follows the thumb. The indicator is
 * whatever views the layout nests inside this view, or else a text showing the progress. The
 * indicator's holder is kept in the field mIndicatorTopContentView.
 */
public class IndicatorSeekBar extends LinearLayout {

    private View mIndicatorTopContentView;
    private FrameLayout indicatorHolder;
    private TextView defaultIndicator;
    private SeekBar seekBar;

    public IndicatorSeekBar(Context context) {
        super(context);
        init();
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        indicatorHolder = new FrameLayout(getContext());
        addView(indicatorHolder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        defaultIndicator = new TextView(getContext());
        defaultIndicator.setGravity(Gravity.CENTER);
        indicatorHolder.addView(defaultIndicator);
        mIndicatorTopContentView = indicatorHolder;

        seekBar = new SeekBar(getContext());
        seekBar.setMax(100);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                showIndicator();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        showIndicator();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views nested in the layout become the indicator.
        List<View> nested = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != indicatorHolder && child != seekBar) {
                nested.add(child);
            }
        }
        if (nested.isEmpty()) {
            return;
        }
        indicatorHolder.removeView(defaultIndicator);
        defaultIndicator = null;
        for (View child : nested) {
            removeView(child);
            indicatorHolder.addView(child);
        }
    }

    public void setProgress(float progress) {
        seekBar.setProgress(Math.round(Math.max(0, Math.min(100, progress))));
        showIndicator();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        placeIndicator();
    }

    private void showIndicator() {
        if (defaultIndicator != null) {
            defaultIndicator.setText(String.valueOf(seekBar.getProgress()));
        }
        placeIndicator();
    }

    /** Moves the indicator so that it is centred over the thumb, inside this view. */
    private void placeIndicator() {
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        if (track <= 0) {
            return;
        }
        float thumbX = seekBar.getLeft() + seekBar.getPaddingLeft() + track * seekBar.getProgress() / 100f;
        float x = thumbX - indicatorHolder.getWidth() / 2f;
        x = Math.max(0, Math.min(getWidth() - indicatorHolder.getWidth(), x));
        indicatorHolder.setTranslationX(x - indicatorHolder.getLeft());
    }
}
