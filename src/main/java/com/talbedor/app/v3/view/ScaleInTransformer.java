/*
 * Scales each page between mMinScale and full size according to how far its position is from the
 * centre.
 */
package com.talbedor.app.v3.view;

import android.view.View;

/**
 * Shrinks the pages beside the centred one down to minScale of their size, growing them back as
 * they move to the centre (AnimatBanner's scaled neighbour pages).
 */
public class ScaleInTransformer extends BasePageTransformer {
    private final float mMinScale;

    public ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    protected void pageTransform(View page, float position) {
        // Each page shrinks towards its side nearer the centre; pages further than one away rest
        // at the minimum size.
        float distance = Math.min(Math.abs(position), 1f);
        // The scale is linear in distance. With minScale 0.85, position 0 gives 1.0, position ±0.5
        // gives 0.925, and ±1 or beyond gives 0.85.
        float scale = mMinScale + (1 - mMinScale) * (1 - distance);
        page.setPivotY(page.getHeight() * DEFAULT_CENTER);
        // A page on the left (negative position) shrinks towards its right edge and a page on the
        // right towards its left edge, so both keep the side facing the centre.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
