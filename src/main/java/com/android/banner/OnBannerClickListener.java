/*
 * The type parameter T fixes the type of the model argument for each banner.
 */
package com.android.banner;

import android.view.View;

/**
 * Told when a banner page is tapped, with the tapped view, its position and its data item.
 */
public interface OnBannerClickListener<T> {
    void onBannerClick(View view, int position, T model);
}
