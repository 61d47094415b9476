/*
 * Lays the content child across the full width and the delete child just past the right edge, then
 * reveals the delete child by scrolling this view horizontally between 0 and the delete child's
 * width. Touch runs through three stages: dispatchTouchEvent may swallow a whole gesture to close
 * another open row; onInterceptTouchEvent takes a clearly horizontal move away from the children;
 * onTouchEvent follows the finger and, on release, snaps open or shut or handles a tap. The
 * singleton SwipeLayoutManager shares the one open row: open registers it, close and detach
 * unregister it.
 */
package com.talbedor.app.fitsystemwindow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose first child is the content and whose second child (the delete view) lies
 * hidden to its right. Dragging the row to the left shows the delete view; letting go snaps it
 * open or shut. A tap on the row closes it when open and otherwise reports a click. Only one row
 * is open at a time (SwipeLayoutManager).
 */
public class SwipeLayout extends FrameLayout {

    private static final long SNAP_MS = 200;

    /**
     * Minimum finger travel in pixels before a move counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean moved;
    /**
     * Set on ACTION_DOWN when another row is open; while true, every event of the gesture is
     * eaten, up to and including UP or CANCEL.
     */
    private boolean swallowGesture;
    private ValueAnimator animator;
    private OnSwipeLayoutClickListener onSwipeLayoutClickListener;

    public interface OnSwipeLayoutClickListener {
        void onClick();
    }

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeLayoutClickListener(OnSwipeLayoutClickListener listener) {
        onSwipeLayoutClickListener = listener;
        setClickable(true);
    }

    public View getContentView() {
        return getChildAt(0);
    }

    public View getDeleteView() {
        return getChildAt(1);
    }

    private int getDeleteWidth() {
        View deleteView = getDeleteView();
        // Without a delete child this is 0, so drags clamp to scrollX 0 and the row never opens.
        return deleteView == null ? 0 : deleteView.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        View deleteView = getDeleteView();
        if (content == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The row takes its size from the content child alone; the delete child does not widen it.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        if (deleteView != null) {
            // The delete view is as tall as the row and as wide as its own content.
            deleteView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View content = getContentView();
        View deleteView = getDeleteView();
        int width = right - left;
        if (content != null) {
            // Content fills the row's width from x 0, so at scrollX 0 only it shows.
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        if (deleteView != null) {
            // Laid out off-screen to the right; scrolling by exactly its width brings it fully
            // into view.
            deleteView.layout(width, 0, width + deleteView.getMeasuredWidth(), deleteView.getMeasuredHeight());
        }
    }

    public boolean isOpen() {
        // Any scroll counts, so a row half-dragged or mid-animation is already open here.
        return getScrollX() > 0;
    }

    public void open() {
        // Registering lets the manager close whichever row was open before.
        smoothScrollTo(getDeleteWidth());
        SwipeLayoutManager.getInstance().setOpenInstance(this);
    }

    public void close() {
        smoothScrollTo(0);
        SwipeLayoutManager.getInstance().clearOpenInstance(this);
    }

    private void smoothScrollTo(int x) {
        // A running snap is stopped so two animations never fight over scrollX.
        if (animator != null) {
            animator.cancel();
        }
        // A detached view gets no animation frames, so the position is set at once.
        if (!isAttachedToWindow()) {
            scrollTo(x, 0);
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(SNAP_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A touch on another row only closes the open one; the whole gesture stops here.
            swallowGesture = SwipeLayoutManager.getInstance().isOtherOpen(this);
            if (swallowGesture) {
                SwipeLayoutManager.getInstance().closeOpenInstance();
            }
        }
        // Returning true without dispatching hides the gesture from the children and from this
        // view's own handlers; the flag is cleared on the last event so the next gesture is
        // handled normally.
        if (swallowGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowGesture = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starting points are recorded here as well, because onTouchEvent sees no DOWN
                // when a child takes it.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Taken only when the move passes the slop and is more horizontal than vertical; a
                // mostly vertical move stays with the children and the scrolling list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the DOWN; returning true keeps the rest of the
                // gesture coming here.
                downX = lastX = ev.getX();
                downY = ev.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                // Only horizontal distance is checked here, since this path runs only once this
                // view already owns the gesture.
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    moved = true;
                    // A finger moving left raises scrollX, e.g. scrollX 30, lastX 200, x 180 gives
                    // 50; the result is clamped to 0..delete width.
                    int scrollX = (int) (getScrollX() + lastX - x);
                    scrollTo(Math.max(0, Math.min(getDeleteWidth(), scrollX)), 0);
                }
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Half-way rule, e.g. a 160 px delete view opens when released past 80 px and
                    // closes otherwise.
                    if (getScrollX() > getDeleteWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                } else if (!moved) {
                    if (isOpen()) {
                        close();
                    } else if (onSwipeLayoutClickListener != null) {
                        onSwipeLayoutClickListener.onClick();
                    } else {
                        performClick();
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag snaps by the same half-way rule so the row never stays half
                // open.
                if (dragging) {
                    if (getScrollX() > getDeleteWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        // The manager must not keep pointing at a row that has left the window.
        SwipeLayoutManager.getInstance().clearOpenInstance(this);
        super.onDetachedFromWindow();
    }
}
