// Replacement for PagerGridLayoutManager (not served by any registry): only what this app calls.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in pages of rows x columns, filling each page row by row; pages follow one
 * another horizontally (or vertically). Each cell is the page's width / columns by its height /
 * rows; with a wrap_content height, a row is as high as the first item.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private int orientation;
    private int offsetX;
    private int offsetY;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public int setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            offsetX = 0;
            offsetY = 0;
            requestLayout();
        }
        return this.orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    int getItemsPerPage() {
        return rows * columns;
    }

    int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int getPageSize() {
        return orientation == HORIZONTAL ? getPageWidth() : getPageHeight();
    }

    int getOffset() {
        return orientation == HORIZONTAL ? offsetX : offsetY;
    }

    int getTotalPageCount() {
        int count = getItemCount();
        return count == 0 ? 0 : (count + getItemsPerPage() - 1) / getItemsPerPage();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        if (heightMode == View.MeasureSpec.EXACTLY || state.getItemCount() == 0
                || widthMode == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int cellWidth = (widthSize - getPaddingLeft() - getPaddingRight()) / columns;
        View child = recycler.getViewForPosition(0);
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int childWidth = Math.max(0, cellWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin);
        int childHeightSpec = lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY), childHeightSpec);
        int cellHeight = child.getMeasuredHeight() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        recycler.recycleView(child);
        int height = cellHeight * rows + getPaddingTop() + getPaddingBottom();
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(widthSize, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            offsetY = 0;
            return;
        }
        int maxOffset = Math.max(0, (getTotalPageCount() - 1) * getPageSize());
        if (orientation == HORIZONTAL) {
            offsetX = Math.min(offsetX, maxOffset);
        } else {
            offsetY = Math.min(offsetY, maxOffset);
        }
        fill(recycler, false);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (orientation != HORIZONTAL || getItemCount() == 0) {
            return 0;
        }
        int maxOffset = Math.max(0, (getTotalPageCount() - 1) * getPageWidth());
        int target = Math.max(0, Math.min(maxOffset, offsetX + dx));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler, true);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (orientation != VERTICAL || getItemCount() == 0) {
            return 0;
        }
        int maxOffset = Math.max(0, (getTotalPageCount() - 1) * getPageHeight());
        int target = Math.max(0, Math.min(maxOffset, offsetY + dy));
        int consumed = target - offsetY;
        offsetY = target;
        fill(recycler, true);
        return consumed;
    }

    /** Lays out every item whose cell is on screen at the current offset. */
    private void fill(RecyclerView.Recycler recycler, boolean recycleScrap) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        int pageHeight = getPageHeight();
        if (pageWidth <= 0 || pageHeight <= 0) {
            return;
        }
        int cellWidth = pageWidth / columns;
        int cellHeight = pageHeight / rows;
        int perPage = getItemsPerPage();
        Rect visible = new Rect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + pageWidth,
                getPaddingTop() + pageHeight);
        Rect cell = new Rect();
        Rect insets = new Rect();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage;
            int index = i % perPage;
            int row = index / columns;
            int column = index % columns;
            int left = getPaddingLeft() + column * cellWidth;
            int top = getPaddingTop() + row * cellHeight;
            if (orientation == HORIZONTAL) {
                left += page * pageWidth - offsetX;
            } else {
                top += page * pageHeight - offsetY;
            }
            cell.set(left, top, left + cellWidth, top + cellHeight);
            if (!Rect.intersects(cell, visible)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            calculateItemDecorationsForChild(child, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = Math.max(0, cellWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin);
            int height = Math.max(0, cellHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin);
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(child, cell.left, cell.top, cell.right, cell.bottom);
        }
        if (recycleScrap) {
            List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
            for (RecyclerView.ViewHolder holder : scrap) {
                recycler.recycleView(holder.itemView);
            }
        }
    }

    /** The page the given item is on. */
    int getPageIndexByPosition(int position) {
        return position / getItemsPerPage();
    }

    /** How far the list must move to show the start of the page holding position. */
    int[] getSnapOffset(int position) {
        int distance = getPageIndexByPosition(position) * getPageSize() - getOffset();
        return orientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int offset = getPageIndexByPosition(position) * getPageSize();
        if (orientation == HORIZONTAL) {
            offsetX = offset;
        } else {
            offsetY = offset;
        }
        requestLayout();
    }

    /**
     * A plain LinearSmoothScroller stops once the target item is fully in view, aligned to
     * whichever edge is nearer, so the list can come to rest between pages. The library's own
     * scroller ends at the start of the target's page.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int distance = getPageIndexByPosition(targetPosition) * getPageSize() - getOffset();
        float direction = distance == 0 ? 0 : (distance > 0 ? 1 : -1);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getPageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return orientation == HORIZONTAL ? getTotalPageCount() * getPageWidth() : getPageWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return offsetY;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getPageHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return orientation == VERTICAL ? getTotalPageCount() * getPageHeight() : getPageHeight();
    }

    /**
     * Nothing in this stub ever calls these methods, and there is no way to register a listener,
     * unlike the library, whose layout manager reports page-count and page changes through this
     * interface.
     */
    public interface PageListener {
        /** The number of pages changed. */
        void onPageSizeChanged(int pageSize);

        /** The page shown changed. */
        void onPageSelect(int pageIndex);
    }
}
