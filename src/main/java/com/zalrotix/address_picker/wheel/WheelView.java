package com.zalrotix.address_picker.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.zalrotix.address_picker.adapter.WheelViewAdapter;
import com.zalrotix.address_picker.listener.OnWheelChangedListener;
import com.zalrotix.address_picker.listener.OnWheelClickedListener;
import com.zalrotix.address_picker.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: a column showing the current item of a WheelViewAdapter in the middle with
 * its neighbours above and below (the adapter's empty item fills the places before the first and
 * after the last item). Dragging moves the current item one step per item height; a tap on an
 * item reports it. Listeners hear of changes (OnWheelChangedListener), of the start and end of
 * a drag (OnWheelScrollListener) and of taps (OnWheelClickedListener).
 */
public class WheelView extends LinearLayout {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private final int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private float dragOffset;
    private boolean scrolling;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
                currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
            }
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        currentItem = 0;
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuildItems();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    /** Rows from currentItem - half to currentItem + half; places outside the items get the empty item. */
    private void rebuildItems() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int half = visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            int index = currentItem - half + i;
            View cached = i < old.size() ? old.get(i) : null;
            View row;
            if (index >= 0 && index < viewAdapter.getItemsCount()) {
                row = viewAdapter.getItem(index, cached, this);
            } else {
                row = viewAdapter.getEmptyItem(cached, this);
            }
            if (row == null) {
                row = new View(getContext());
            }
            if (row.getParent() != null) {
                ((android.view.ViewGroup) row.getParent()).removeView(row);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int itemHeight() {
        View middle = getChildAt(getChildCount() / 2);
        return middle == null || middle.getHeight() == 0 ? 1 : middle.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!scrolling && Math.abs(y - downY) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    // Dragging up by one item height moves to the next item.
                    dragOffset += lastY - y;
                    int steps = (int) (dragOffset / itemHeight());
                    if (steps != 0) {
                        dragOffset -= steps * itemHeight();
                        setCurrentItem(currentItem + steps);
                    }
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int row = (int) (event.getY() / itemHeight());
                    int index = currentItem - visibleItems / 2 + row;
                    if (index >= 0 && index < viewAdapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
