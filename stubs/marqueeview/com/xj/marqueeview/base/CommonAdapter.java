// Replacement for MarqueeView (not served by any registry): only what this app calls.
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A marquee adapter whose items all use one layout; subclasses fill it in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = mInflater.inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, T item, int position) {
        convert(holder, item, position);
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
