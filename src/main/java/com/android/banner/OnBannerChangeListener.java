/*
 * Declares the three paging callbacks; an implementer must provide all of them, even when only
 * page selection matters.
 */
package com.android.banner;

/**
 * Told as the banner pages scroll and change, like a ViewPager's page change listener.
 */
public interface OnBannerChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
