// Replacement for MarqueeView (not served by any registry): only what this app calls.
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter a MarqueeView shows: it makes and binds one view per item. Subclasses make the
 * item view (onCreateViewHolder) and fill it (onBindViewHolder).
 */
public abstract class MultiItemTypeAdapter<T> {

    protected Context mContext;
    protected List<T> mDatas;
    private OnItemClickListener onItemClickListener;
    private DataObserver dataObserver;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas != null ? datas : new ArrayList<T>();
    }

    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /** Replaces the items; a MarqueeView showing this adapter rebuilds its views. */
    public void setDatas(List<T> datas) {
        this.mDatas = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (dataObserver != null) {
            dataObserver.onChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract ViewHolder onCreateViewHolder(ViewGroup parent, int position);

    protected abstract void onBindViewHolder(ViewHolder holder, T item, int position);

    /**
     * Makes and binds the view of the item at position; a tap on it reaches the item listener
     * (unless the binding sets its own click listener on the item view).
     */
    public View getItemView(ViewGroup parent, final int position) {
        ViewHolder holder = onCreateViewHolder(parent, position);
        View view = holder.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });
        onBindViewHolder(holder, mDatas.get(position), position);
        return view;
    }

    /** Set by the MarqueeView that shows this adapter. */
    public void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    public interface DataObserver {
        void onChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
