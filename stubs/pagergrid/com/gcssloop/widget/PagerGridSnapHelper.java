// Replacement for PagerGridLayoutManager (not served by any registry): only what this app calls.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Makes a RecyclerView laid out by PagerGridLayoutManager stop at page starts: a fling moves one
 * page in its direction, a slow drag settles on the nearest page.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return new int[]{0, 0};
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        return manager.getSnapOffset(manager.getPosition(targetView));
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pageSize = manager.getPageSize();
        if (pageSize <= 0 || manager.getItemCount() == 0) {
            return null;
        }
        int page = Math.round(manager.getOffset() / (float) pageSize);
        View view = manager.findViewByPosition(page * manager.getItemsPerPage());
        if (view == null && manager.getChildCount() > 0) {
            view = manager.getChildAt(0);
        }
        return view;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pageSize = manager.getPageSize();
        int pages = manager.getTotalPageCount();
        if (pageSize <= 0 || pages == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Here any positive velocity, however small, moves one page forward. A negative velocity
        // keeps the floored current page. OkGo's snap helper instead acts only beyond a fling
        // threshold, and otherwise returns NO_POSITION.
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int page = manager.getOffset() / pageSize;
        if (velocity > 0) {
            page++;
        }
        page = Math.max(0, Math.min(pages - 1, page));
        return page * manager.getItemsPerPage();
    }
}
