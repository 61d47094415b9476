/*
 * A RecyclerView that picks its layout manager and divider from XML attributes when inflated. The
 * attribute constructor reads the layout style, divider style and column count, then applies the
 * layout and the divider; the column count matters only for the grid styles. Code-only
 * construction sets two columns but installs no layout manager or divider.
 */
package com.talbedor.app.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;

public class CustomRecyclerView extends RecyclerView {
    /*
      子布局item样式：
      0: 线性布局水平
      2: 网格布局垂直
      3: 网格布局水平
      其他: 线性布局垂直
     */
    private int layoutStyle;

    /*
      子布局item分割线样式：
      0:默认，不设置分割线
      1: DividerItemDecoration.VERTICAL
      其他: DividerItemDecoration.HORIZONTAL
     */
    private int divideLine;

    //网格列数
    private int spanCount;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
        spanCount = 2;

    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // 属性下标：0 分割线样式，1 布局样式，2 网格列数
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRecyclerView);
        layoutStyle = typedArray.getInt(R.styleable.CustomRecyclerView_crv_layoutStyle, 0);
        divideLine = typedArray.getInt(R.styleable.CustomRecyclerView_crv_divideLine, 0);
        // Must be read before setLayoutStyle runs below, because the grid cases take spanCount
        // when building the manager; crv_layoutStyle 2 with crv_spanCount 3 gives a vertical
        // three-column grid.
        spanCount = typedArray.getInteger(R.styleable.CustomRecyclerView_crv_spanCount, 2);
        typedArray.recycle();

        setLayoutStyle(layoutStyle);
        setDivideLineStyle(divideLine);
    }

    /**
     * 设置分割线样式
     */
    private void setDivideLineStyle(int divideLineStyle) {
        int orientation;
        switch (divideLineStyle) {
            case 0:
                // Returns early, so style 0 adds no decoration at all.
                return;
            case 1:
                orientation = DividerItemDecoration.VERTICAL;
                break;
            default:
                orientation = DividerItemDecoration.HORIZONTAL;
                break;

        }
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), orientation);
        // Adds rather than replaces, so a second call would stack another divider; only the
        // attribute constructor calls this.
        addItemDecoration(itemDecoration);
    }

    /**
     * 设置recyclerView布局样式
     */
    public void setLayoutStyle(int s) {
        LayoutManager layoutManager;
        switch (s) {
            case 0:
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                break;
            case 2:
                layoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
                break;
            case 3:
                layoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.HORIZONTAL, false);
                break;
            default:
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                break;
        }
        // Replaces any earlier manager, using whatever spanCount the constructor set, since
        // nothing shown changes it later.
        setLayoutManager(layoutManager);
    }
}
