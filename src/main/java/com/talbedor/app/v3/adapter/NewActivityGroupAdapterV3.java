/*
 * Shows a list of product-group labels, one of which, at index, is highlighted with a dot and an
 * accent colour. Callers replace the list and the highlight through setNewData, setNewDataPOstion
 * and setNewColorPOstion, each of which redraws every row. onBindViewHolder reads the fields
 * dataList, index, backgroundColor and isSalesPro on each bind, and row taps go to the single
 * OnItemClickListener with the row position and its model.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

public class NewActivityGroupAdapterV3 extends RecyclerView.Adapter<NewActivityGroupAdapterV3.ViewHolder> {
    private List<ProductGroupModel> dataList;
    /**
     * Row position to highlight; -1 matches no row, so nothing is highlighted.
     */
    private int index = -1;
    OnItemClickListener mOnItemClickListener;
    public Context mContext;
    String backgroundColor;
    boolean is;
    /**
     * Chooses which model field supplies the label: getName when true, getGroupName otherwise.
     */
    boolean isSalesPro = false;

    public NewActivityGroupAdapterV3(List<ProductGroupModel> dataList, Context context, int index, String backgroundColor) {
        this.dataList = dataList;
        this.mContext = context;
        this.index = index;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Replaces all four bound inputs at once; isSalesPro can only be changed here.
     */
    public void setNewData(List<ProductGroupModel> dataList, int index, String backgroundColor,boolean isSalesPro) {
        this.dataList = dataList;
        this.index = index;
        this.backgroundColor = backgroundColor;
        this.isSalesPro = isSalesPro;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_label,
                parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_label)
        TextView tvTitle;
        @BindView(R.id.iv_yuan)
        ImageView iv_yuan;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductGroupModel productBean = dataList.get(position);
        if (isSalesPro){
            // An empty name leaves the text from the row's earlier binding in place.
            if (!TextUtils.isEmpty(productBean.getName())) {
                holder.tvTitle.setText(productBean.getName());
            }
        }else {
            if (!TextUtils.isEmpty(productBean.getGroupName())) {
                holder.tvTitle.setText(productBean.getGroupName());
            }
        }


        // Only the row at index gets the accent colour and the visible dot; every other row is
        // reset to colour_333 with the dot gone.
        if (index == position) {
            // The cast requires the iv_yuan background in the layout to be a GradientDrawable;
            // setColor on it tints the dot.
            GradientDrawable yuanDrawable = (GradientDrawable) holder.iv_yuan.getBackground();
            // Only a value containing '#' is passed to parseColor; any other value falls back to
            // the default orange, and one that does not parse as a colour leaves the colours as they are.
            if (!TextUtils.isEmpty(backgroundColor) && backgroundColor.contains("#")) {
                try {
                    int color = Color.parseColor(backgroundColor);
                    holder.tvTitle.setTextColor(color);
                    yuanDrawable.setColor(color);
                } catch (IllegalArgumentException e) {
                }
            } else {
                // With no colour containing '#', the accent is the fixed FA6D1D orange for both
                // the text and the dot.
                holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6d1d));
                yuanDrawable.setColor(Color.parseColor("#FA6D1D"));
            }

            holder.iv_yuan.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            holder.iv_yuan.setVisibility(View.GONE);
        }

        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks; position is the value captured when this row was bound.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, productBean);
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(int position, ProductGroupModel productGroupModel);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }
}
