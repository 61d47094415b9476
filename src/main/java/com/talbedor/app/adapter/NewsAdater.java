package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.bean.NewsBean;

import java.util.List;

/**
 * 最新消息的适配器
 */


public class NewsAdater extends RecyclerView.Adapter<NewsAdater.BaseViewHolder> {

    private final Context mContext;
    private final List<NewsBean> mData;
    OnItemClick onItemClick;

    public NewsAdater(Context mContext, List<NewsBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Callback for a tap on the item row, given the bound bean and its position.
     */
    public interface OnItemClick {
        void onClick(NewsBean getItemData, int position);
    }

    @NonNull
    @Override
    public NewsAdater.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_item,parent,false);
        return new NewsAdater.BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdater.BaseViewHolder holder, int position) {

        // The count is Integer.MAX_VALUE, so positions run far past the list and wrap with modulo;
        // with 3 items, position 7 shows item 1. An empty list reports a count of 0, so no row is bound.
        final NewsBean getItemData = mData.get(position % mData.size());

        holder.newstext.setText(getItemData.getNewtext());
        holder.newshotspot.setText(getItemData.getNewshotspot());

        holder.news_hotspots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so setOnItemClick must be called
                // before any click. The position passed is the raw adapter position, not the
                // wrapped list index.
                onItemClick.onClick(getItemData,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reported as effectively endless so the list can keep scrolling and repeat its items, or 0
        // while the list is empty; the real size is mData.size().
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout news_hotspots;
        TextView newshotspot, newstext;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            news_hotspots = (LinearLayout) itemView.findViewById(R.id.news_hotspots);
            newshotspot = (TextView) itemView.findViewById(R.id.news_hotspot);
            newstext = (TextView) itemView.findViewById(R.id.news_text);
        }
    }
}
