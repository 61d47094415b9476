/*
 * Keeps the coating in an off-screen ARGB_8888 bitmap. onSizeChanged creates it at the view's
 * size, drawMask fills it with the mask colour and optional stripes, and onDraw copies it over
 * whatever lies beneath. Touches draw a path into that bitmap with a CLEAR paint, punching
 * transparent holes. Each finger lift samples the bitmap and reports through EraseStatusListener.
 * Setters called before the first size are only stored, and drawMask applies them once the bitmap
 * exists.
 */
package com.talbedor.app.scratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch-off coating laid over the prize: a solid mask the finger erases. Once the erased share of
 * the mask reaches the maximum percent, the listener's onCompleted is called (once per reset).
 */
public class ScratchView extends View {

    private int maskColor = Color.LTGRAY;
    private int watermarkColor = Color.TRANSPARENT;
    private int maxPercent = 70;
    private float eraserSize = 60f;
    private EraseStatusListener eraseStatusListener;

    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path erasePath = new Path();
    private float lastX;
    private float lastY;
    private boolean completed;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CLEAR sets every pixel under the stroke to fully transparent in maskBitmap. Round caps
        // and joins keep sharp turns and stroke ends free of gaps.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(eraserSize);
    }

    public void setMaskColor(int color) {
        this.maskColor = color;
        drawMask();
    }

    /**
     * Colour of the thin stripes drawn over the mask.
     */
    public void setWatermark(int color) {
        this.watermarkColor = color;
        drawMask();
    }

    /**
     * Erased percent (0-100) at which the scratch counts as done.
     */
    public void setMaxPercent(int percent) {
        // Not clamped: 0 completes on the first lift, and a value above 100 never completes, since
        // the computed percent tops out at 100.
        this.maxPercent = percent;
    }

    public void setEraserSize(float size) {
        this.eraserSize = size;
        erasePaint.setStrokeWidth(size);
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        this.eraseStatusListener = listener;
    }

    /**
     * Covers the whole view with the mask again.
     */
    public void reset() {
        // Clearing completed lets onCompleted fire again once the new mask is erased.
        completed = false;
        erasePath.reset();
        drawMask();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws for a zero width or height, so a zero size keeps the old
        // bitmap. Any real resize starts over with a full mask, and what was erased is lost.
        if (w > 0 && h > 0) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            drawMask();
        }
    }

    private void drawMask() {
        if (maskCanvas == null) {
            return;
        }
        // SRC replaces every pixel, erased ones included, with maskColor instead of blending over
        // them.
        maskCanvas.drawColor(maskColor, PorterDuff.Mode.SRC);
        if (Color.alpha(watermarkColor) != 0 && watermarkColor != maskColor) {
            Paint stripe = new Paint();
            stripe.setColor(watermarkColor);
            stripe.setStrokeWidth(2f);
            int w = maskBitmap.getWidth();
            int h = maskBitmap.getHeight();
            for (int x = -h; x < w; x += 40) {
                maskCanvas.drawLine(x, h, x + h, 0, stripe);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maskCanvas == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                erasePath.reset();
                erasePath.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move curves to the midpoint of the last and current touch, with the last
                // touch as control point. Example: last (10, 10) and now (30, 20) ends at (20,
                // 15). The whole path is redrawn on every move; clearing a pixel twice changes
                // nothing.
                erasePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                maskCanvas.drawPath(erasePath, erasePaint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                erasePath.lineTo(x, y);
                maskCanvas.drawPath(erasePath, erasePaint);
                invalidate();
                checkErased();
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN is what keeps MOVE and UP events coming to this view.
        return true;
    }

    /**
     * Samples the mask on a grid to estimate the erased percent.
     */
    private void checkErased() {
        if (completed || maskBitmap == null) {
            return;
        }
        int w = maskBitmap.getWidth();
        int h = maskBitmap.getHeight();
        // Samples every 8th pixel in both directions. Example: a 100x100 mask gives 13 x 13 = 169
        // samples, and 120 transparent ones give 120 * 100 / 169 = 71, which reaches the default
        // 70.
        int step = 8;
        int total = 0;
        int erased = 0;
        for (int x = 0; x < w; x += step) {
            for (int y = 0; y < h; y += step) {
                total++;
                // Only samples with alpha exactly 0 count; any alpha above 0 counts as still
                // covered.
                if (Color.alpha(maskBitmap.getPixel(x, y)) == 0) {
                    erased++;
                }
            }
        }
        int percent = total == 0 ? 0 : erased * 100 / total;
        if (eraseStatusListener != null) {
            eraseStatusListener.onProgress(percent);
        }
        // completed is set before onCompleted is called, so later lifts return early from this
        // method and the callback fires once until reset.
        if (percent >= maxPercent) {
            completed = true;
            if (eraseStatusListener != null) {
                eraseStatusListener.onCompleted(this);
            }
        }
    }

    public interface EraseStatusListener {
        void onProgress(int percent);

        void onCompleted(View view);
    }
}
