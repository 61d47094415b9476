/*
 * Shows product groups as a row of selectable labels and highlights the one at index.
 * onBindViewHolder picks the label text from the group's spending threshold, styles the
 * highlighted position green, and reports clicks with position and group. The adapter does not
 * move the highlight on click; the caller must call setNewDataPOstion or setNewData with the new
 * index.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.ProductGroupModel;

import java.util.List;

public class CartExchangeGroupAdapterV3 extends RecyclerView.Adapter<CartExchangeGroupAdapterV3.ViewHolder> {
    private List<ProductGroupModel> dataList;
    public Context mContext;
    /**
     * Position of the highlighted label. The default -1 matches no row, so nothing is highlighted.
     */
    private int index = -1;

    public CartExchangeGroupAdapterV3(List<ProductGroupModel> dataList, Context mContext,int index) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.index = index;
    }

    public void setNewData(List<ProductGroupModel> dataList,int index) {
        this.dataList = dataList;
        this.index = index;
        notifyDataSetChanged();
    }

    public void setNewDataPOstion(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final ProductGroupModel productBean = dataList.get(position);
        //设置标题
        if (productBean.getSatisfyMoney() > 0){
            viewHolder.tvTitle.setText("满"+SystemUtils.getPrice(productBean.getSatisfyMoney()+"")+"可选");
        }else {
            dataList.get(position).setId(-1);
            viewHolder.tvTitle.setText(productBean.getGroupName());
        }
        // Styling is set in both branches so that recycled labels drop the previous highlight.
        if (index == position) {
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_3EBE62));
            viewHolder.tvTitle.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_stoke_ebfaee_3ebe62_135_20_bg));
        } else {
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_333));
            viewHolder.tvTitle.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_f9f9fb_20));
        }
        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    // Reports the position captured at bind time together with that group's model.
                    mOnItemClickListener.onItemClick(position,productBean);
                }
            }
        });
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gridText)
        TextView tvTitle;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position,ProductGroupModel productBean);
    }
}
