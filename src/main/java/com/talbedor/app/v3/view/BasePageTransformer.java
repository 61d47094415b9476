/*
 * A ViewPager page transformer that first runs a delegate, by default NonPageTransformer.INSTANCE,
 * and then runs the subclass's pageTransform with the same page and position.
 */
package com.talbedor.app.v3.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    public static final float DEFAULT_CENTER = 0.5f;
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    /**
     * 先执行 mPageTransformer 的变换，再交给子类处理
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        // A subclass can set the delegate to null to skip it.
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page, position);
        }
        // 转换成自己的逻辑
        pageTransform(page, position);
    }

    protected abstract void pageTransform(View page, float offset);
}
