// Replacement for MarqueeView (not served by any registry): only what this app calls.
package com.xj.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an adapter's items one at a time and, while started, moves on to the next item every
 * few seconds (the new item slides in from below). setAdapter starts flipping when there is
 * more than one item; startFlip/stopFilp start and stop it.
 */
public class MarqueeView extends FrameLayout {

    private static final long INTERVAL_MS = 3000;
    private static final long ANIM_MS = 500;

    private MultiItemTypeAdapter adapter;
    private final List<View> itemViews = new ArrayList<>();
    private int current;
    private boolean started;

    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            showNext();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(MultiItemTypeAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.setDataObserver(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setDataObserver(new MultiItemTypeAdapter.DataObserver() {
                @Override
                public void onChanged() {
                    rebuild();
                }
            });
        }
        rebuild();
        if (itemViews.size() > 1) {
            startFlip();
        }
    }

    public MultiItemTypeAdapter getAdapter() {
        return adapter;
    }

    public void startFlip() {
        removeCallbacks(flipRunnable);
        started = true;
        postDelayed(flipRunnable, INTERVAL_MS);
    }

    public void stopFilp() {
        started = false;
        removeCallbacks(flipRunnable);
    }

    public boolean isStart() {
        return started;
    }

    /** The index of the item shown now. */
    public int getCurrentPosition() {
        return current;
    }

    private void rebuild() {
        for (View view : itemViews) {
            view.animate().cancel();
        }
        removeAllViews();
        itemViews.clear();
        current = 0;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.getItemView(this, i);
            view.setVisibility(i == 0 ? VISIBLE : GONE);
            view.setTranslationY(0);
            addView(view);
            itemViews.add(view);
        }
    }

    private void showNext() {
        if (itemViews.size() < 2) {
            return;
        }
        final View out = itemViews.get(current);
        current = (current + 1) % itemViews.size();
        View in = itemViews.get(current);
        int height = getHeight();

        out.animate().cancel();
        out.animate().translationY(-height).setDuration(ANIM_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (itemViews.indexOf(out) != current) {
                    out.setVisibility(GONE);
                }
                out.setTranslationY(0);
            }
        }).start();

        in.animate().cancel();
        in.setTranslationY(height);
        in.setVisibility(VISIBLE);
        in.animate().translationY(0).setDuration(ANIM_MS).start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(flipRunnable);
            postDelayed(flipRunnable, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flipRunnable);
        super.onDetachedFromWindow();
    }
}
