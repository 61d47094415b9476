/*
 * Shows a list of product groups as labels in a RecyclerView, with the row at index highlighted by
 * a color from a hex string and a visible marker image. The constructor and setNewData set the
 * list, index and color together, while the other two setters change one value each. All three
 * setters call notifyDataSetChanged, so every visible row rebinds with the new state. A tap on a
 * row goes to the listener set through setOnItemClickListener, with the row's position and model.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ProductGroupModel;

import java.util.List;

public class SaleListGroupAdapterV3 extends RecyclerView.Adapter<SaleListGroupAdapterV3.ViewHolder> {

    private List<ProductGroupModel> dataList;
    /**
     * Position of the highlighted row; -1, the default, matches no row, so no row is highlighted.
     */
    private int index = -1;
    public Context mContext;
    OnItemClickListener mOnItemClickListener;
    String backgroundColor;
    boolean is;

    public SaleListGroupAdapterV3(List<ProductGroupModel> dataList, Context mContext, int index, String backgroundColor) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.index = index;
        this.backgroundColor = backgroundColor;
    }

    public void setNewData(List<ProductGroupModel> dataList, int index, String backgroundColor) {
        this.dataList = dataList;
        this.index = index;
        this.backgroundColor = backgroundColor;
        notifyDataSetChanged();
    }

    public void setNewDataPOstion(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public void setNewColorPOstion(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProductGroupModel productBean = dataList.get(position);
        // An empty or null name leaves the label's current text as it is.
        if (!TextUtils.isEmpty(productBean.getName())) {
            holder.tvTitle.setText(productBean.getName());
        }

        if (index == position) {
                // Only strings containing '#' are parsed. "#ff0000" sets that color, while one
                // that Color.parseColor rejects, such as "#12", throws IllegalArgumentException
                // and falls back to the same default as a missing color.
                if (!TextUtils.isEmpty(backgroundColor) && backgroundColor.contains("#")) {
                    try {
                        holder.tvTitle.setTextColor(Color.parseColor(backgroundColor));
                    } catch (IllegalArgumentException e) {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6d1d));
                    }
                } else {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6d1d));
                }
               holder.iv_yuan.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            holder.iv_yuan.setVisibility(View.GONE);
        }

        // The listener is re-created on each bind and captures that bind's position and model, so
        // a tap reports the values from the row's last bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, productBean);
                }
            }
        });

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvTitle;
        @BindView(R.id.iv_yuan)
        ImageView iv_yuan;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ProductGroupModel productBean);
    }
}
