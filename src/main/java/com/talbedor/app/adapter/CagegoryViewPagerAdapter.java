/*
 * Serves a fixed list of pre-built views as pages. Each view object also serves as the page key,
 * so the pager adds and removes the same views instead of creating new ones.
 */
package com.talbedor.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over ready-made page views (one grid of entries per page).
 */
public class CagegoryViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    public CagegoryViewPagerAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        // Adding a view that already has a parent throws IllegalStateException, so a page that is
        // still attached is returned as it is.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaching keeps the view in the list, ready to be added again when the page comes back.
        container.removeView((View) object);
    }
}
