// Replacement for SmartRefreshLayout 1.1.x (not served by any registry): only what this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Holds one content view filling it. Refresh: autoRefresh, or a pull down while the content is at
 * its top, goes to Refreshing, shows the header over the top of the content and calls the
 * OnRefreshListener; finishRefresh goes back to None. Load more: autoLoadMore, a pull up while the
 * content is at its bottom, or (auto load more) scrolling the content to its bottom, goes to
 * Loading and calls the OnLoadMoreListener; finishLoadMore goes back to None. Listeners are called
 * on the main thread right after the call that started them.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData = false;

    private RefreshInternal header;
    private float headerHeightDp = 60f;
    private int[] primaryColors;

    private final int touchSlop;
    private float downY;
    private float dragY;
    private boolean dragging;

    private int lastScrollOffset;
    private RecyclerView scrollListenedList;
    private final RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            checkAutoLoadMore();
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener treeScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadMore();
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    /** The first child that is not a header. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshInternal) && (header == null || child != header.getView())) {
                return child;
            }
        }
        return null;
    }

    private int headerHeightPx() {
        return (int) (0.5f + headerHeightDp * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        int measuredWidth = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        int measuredHeight = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        if (content != null && content.getVisibility() != GONE) {
            // The content fills the layout.
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentWidth = Math.max(0, measuredWidth - getPaddingLeft() - getPaddingRight()
                    - lp.leftMargin - lp.rightMargin);
            int contentHeight = Math.max(0, measuredHeight - getPaddingTop() - getPaddingBottom()
                    - lp.topMargin - lp.bottomMargin);
            content.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, measuredWidth - getPaddingLeft()
                                - getPaddingRight()), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(headerHeightPx(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft();
            int top = getPaddingTop();
            if (child == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                left += lp.leftMargin;
                top += lp.topMargin;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (header != null) {
            header.getView().bringToFront();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshInternal) child;
                child.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
            }
        }
    }

    // ---- auto load more when the content is scrolled to its bottom ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(treeScrollListener);
        View target = findScrollTarget();
        if (target instanceof RecyclerView) {
            scrollListenedList = (RecyclerView) target;
            scrollListenedList.addOnScrollListener(listScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(treeScrollListener);
        if (scrollListenedList != null) {
            scrollListenedList.removeOnScrollListener(listScrollListener);
            scrollListenedList = null;
        }
        super.onDetachedFromWindow();
    }

    /** The content if it scrolls, else the first scrolling view inside it. */
    private View findScrollTarget() {
        View content = getContent();
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    /** Loads more when the content has just moved down to its bottom. */
    private void checkAutoLoadMore() {
        View target = findScrollTarget();
        if (target == null) {
            return;
        }
        int offset = verticalOffset(target);
        boolean movedDown = offset > lastScrollOffset;
        lastScrollOffset = offset;
        if (!movedDown || !enableAutoLoadMore || state != RefreshState.None || !isLoadMoreAllowed()) {
            return;
        }
        if (target.isShown() && !target.canScrollVertically(1)) {
            startLoadMore(0);
        }
    }

    private static int verticalOffset(View target) {
        if (target instanceof RecyclerView) {
            return ((RecyclerView) target).computeVerticalScrollOffset();
        }
        if (target instanceof AbsListView) {
            AbsListView list = (AbsListView) target;
            View first = list.getChildAt(0);
            return list.getFirstVisiblePosition() * 100000 - (first == null ? 0 : first.getTop());
        }
        return target.getScrollY();
    }

    // ---- pull gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                detectDrag(ev);
                break;
            default:
                break;
        }
        return dragging;
    }

    /** Starts a pull once the finger has moved down at the content's top or up at its bottom. */
    private void detectDrag(MotionEvent ev) {
        if (dragging || state != RefreshState.None) {
            return;
        }
        float dy = ev.getY() - downY;
        View target = findScrollTarget();
        if (dy > touchSlop && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
            dragging = true;
            // The state stays PullDownToRefresh, or PullUpToLoad below, for the whole pull; the
            // library moves on to ReleaseToRefresh or ReleaseToLoad once the pull passes its
            // trigger distance.
            state = RefreshState.PullDownToRefresh;
        } else if (dy < -touchSlop && isLoadMoreAllowed()
                && (target == null || !target.canScrollVertically(1))) {
            dragging = true;
            state = RefreshState.PullUpToLoad;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                detectDrag(ev);
                if (dragging) {
                    dragY = ev.getY() - downY;
                    View content = getContent();
                    if (content != null) {
                        // Only the content moves, by half the finger's travel; the header stays
                        // hidden until Refreshing, whereas the library shows its header following
                        // the pull.
                        content.setTranslationY(dragY / 2);
                    }
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                View content = getContent();
                if (content != null) {
                    content.setTranslationY(0);
                }
                RefreshState pulled = state;
                state = RefreshState.None;
                // A release starts refresh or load more once the content has moved half the header
                // height: with the default 60dp header at density 2 (120px), the finger must
                // travel 120px to move the content 60px. The library waits for the full header
                // height instead.
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dragY) / 2 >= headerHeightPx() / 2f;
                if (released && pulled == RefreshState.PullDownToRefresh) {
                    autoRefresh();
                } else if (released && pulled == RefreshState.PullUpToLoad) {
                    startLoadMore(0);
                }
                dragY = 0;
                return true;
            default:
                return dragging;
        }
    }

    // ---- refresh ----

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        // Goes straight to Refreshing and posts the listener with no header drop-in; the library
        // first animates the header down through its pull and release states, so its listener
        // comes later.
        state = RefreshState.Refreshing;
        showHeader(true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
            // The header is hidden at once and the state returns straight to None; the library
            // passes through RefreshFinish and animates the header back first.
            showHeader(false);
        }
        return this;
    }

    private void showHeader(boolean show) {
        if (header != null) {
            header.getView().setVisibility(show ? VISIBLE : GONE);
        }
    }

    // ---- load more ----

    private boolean isLoadMoreAllowed() {
        return enableLoadMore && !noMoreData;
    }

    @Override
    public boolean autoLoadMore(int delayed, int duration, float dragRate, final boolean animationOnly) {
        if (state != RefreshState.None || !isLoadMoreAllowed()) {
            return false;
        }
        if (animationOnly) {
            return true;
        }
        startLoadMore(delayed);
        return true;
    }

    private void startLoadMore(int delayed) {
        // No footer is shown while Loading, where the library shows one at the bottom of the
        // content.
        state = RefreshState.Loading;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Loading && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        }, Math.max(0, delayed));
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            // Goes back to None at once, without the library's LoadFinish state or footer
            // animation.
            state = RefreshState.None;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // success is ignored; the library passes it on to the footer, which can show a failure.
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    // ---- settings ----

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        View view = header.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeightPx()));
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        headerHeightDp = dp;
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        this.primaryColors = primaryColors;
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Accepted; the content is not dragged past its ends. */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    /** Accepted; the content does not bounce. */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /** Accepted; new content stays where the list shows it. */
    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    /** Accepted; there is no footer to follow. */
    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns load more on, unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore && listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }
}
