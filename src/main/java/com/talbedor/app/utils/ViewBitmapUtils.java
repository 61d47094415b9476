/*
 * Renders a view into a new ARGB_8888 bitmap with a white background; each call allocates a fresh
 * bitmap that belongs to the caller.
 */
package com.talbedor.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Draws a view, as it is laid out now, into a Bitmap (for share and save).
 */
public class ViewBitmapUtils {

    public static Bitmap getViewBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view not laid out yet (size 0) is measured without limits and laid out at its wanted
        // size, at least 1x1 so createBitmap does not throw; this changes the view's own layout.
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = Math.max(1, view.getMeasuredWidth());
            height = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Transparent parts of the view come out white instead of transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
