/*
 * Creates nine square, centre-cropped image views once and reuses them: set shows the first
 * thumbnails, loads them with Glide and hides the rest. Measuring and layout use only the first
 * thumbnails.size() children, placing them in a three-column grid whose cell size comes from the
 * width minus padding and spacing. Taps go through onClick, which passes copies of the shown views
 * and the picture addresses to the Callback.
 */
package com.talbedor.app.imagewatcher;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a review: up to nine square thumbnails in rows of three. A tap on a thumbnail
 * hands the Callback the tapped view, all shown thumbnails and the full-size picture addresses.
 */
public class MessagePicturesLayout extends ViewGroup implements View.OnClickListener {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    /**
     * 4 dp between cells, both across and down.
     */
    private final int spacing;
    /**
     * Holds the shown views in thumbnail order, so a thumbnail's index matches its address index
     * in the lists passed to the callback.
     */
    private final List<ImageView> visiblePictures = new ArrayList<>();
    private final List<Uri> thumbnails = new ArrayList<>();
    private final List<Uri> fullImages = new ArrayList<>();
    private Callback callback;

    public interface Callback {
        void onThumbPictureClick(ImageView clicked, List<ImageView> thumbs, List<Uri> urls);
    }

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < MAX_COUNT; i++) {
            SquareImageView picture = new SquareImageView(context);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            picture.setVisibility(GONE);
            picture.setOnClickListener(this);
            addView(picture);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Shows the thumbnails (at most nine); urlList holds the full pictures, in the same order. */
    public void set(List<Uri> thumbList, List<Uri> urlList) {
        thumbnails.clear();
        fullImages.clear();
        visiblePictures.clear();
        if (thumbList != null) {
            // Only the first nine thumbnails are kept; addAll copies them, so later changes to the
            // caller's list do not reach here.
            thumbnails.addAll(thumbList.subList(0, Math.min(MAX_COUNT, thumbList.size())));
        }
        if (urlList != null) {
            // The full-picture list is kept whole, with no limit of nine.
            fullImages.addAll(urlList);
        }
        for (int i = 0; i < MAX_COUNT; i++) {
            ImageView picture = (ImageView) getChildAt(i);
            if (i < thumbnails.size()) {
                picture.setVisibility(VISIBLE);
                Glide.with(getContext()).load(thumbnails.get(i)).into(picture);
                visiblePictures.add(picture);
            } else {
                picture.setVisibility(GONE);
                // Hidden views also lose their old picture, so a reused view shows nothing stale
                // when shown again later.
                picture.setImageDrawable(null);
            }
        }
        // With no thumbnails the whole grid is hidden.
        setVisibility(thumbnails.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // Copies are handed over so the callback cannot change these lists; with no full
            // pictures the thumbnail addresses stand in for them.
            callback.onThumbPictureClick((ImageView) v, new ArrayList<>(visiblePictures),
                    fullImages.isEmpty() ? new ArrayList<>(thumbnails) : new ArrayList<>(fullImages));
        }
    }

    private int cellSize(int width) {
        // E.g. width 1080, no padding, spacing 12: (1080 − 24) / 3 = 352 px per cell.
        return (width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * spacing) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = thumbnails.size();
        int cell = Math.max(0, cellSize(width));
        // Rows are rounded up: 4 pictures give 2 rows, and height 2·352 + 12 = 716 px.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        // Only the shown children are measured; the GONE ones are skipped here and in onLayout.
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        // The width is always the spec's size, whatever its mode; only the height is resolved.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = Math.max(0, cellSize(r - l));
        for (int i = 0; i < thumbnails.size(); i++) {
            // Index 4 lands at column 1, row 1, i.e. one cell plus one spacing from the left and
            // top padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
