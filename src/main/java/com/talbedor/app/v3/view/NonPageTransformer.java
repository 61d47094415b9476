/*
 * Stateless no-op transformer shared through INSTANCE, so callers reuse one object whenever a
 * pager needs the identity transform.
 */
package com.talbedor.app.v3.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The base step of BasePageTransformer when no other is set: it leaves the page as it is.
 */
public class NonPageTransformer implements ViewPager.PageTransformer {
    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
