/*
 * Shows a list of hot activity products, each as an image and a name, inflated from
 * item_sale_hot_product and bound by position. Data comes in through the constructor or
 * setNewData. A tap on an item's clickable layout passes that item to the listener. The listener
 * uses the type declared by SaleHotProductAdapter, so that adapter can hand its own callback down
 * unchanged.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.SalesListModel;

import java.util.List;

public class SaleHotGoodAdapter extends RecyclerView.Adapter<SaleHotGoodAdapter.ViewHolder> {
    private List<SalesListModel.HotActivityProBean> dataList;
    public Context mContext;
    /**
     * Null until setOnItemClickListener is called; until then the null check in each click handler
     * makes taps do nothing.
     */
    SaleHotProductAdapter.OnItemClickListener mOnItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg;
        TextView productName;
        RelativeLayout linear_layout_click;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            productImg = (ImageView) itemView.findViewById(R.id.productImg);
            productName = (TextView) itemView.findViewById(R.id.productName);
            view = itemView.findViewById(R.id.view);
            linear_layout_click = itemView.findViewById(R.id.linear_layout_click);
        }


    }


    public SaleHotGoodAdapter(List<SalesListModel.HotActivityProBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    /**
     * Swaps the list reference and redraws every row; passing null leaves the adapter reporting
     * zero items.
     */
    public void setNewData(List<SalesListModel.HotActivityProBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SaleHotGoodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_hot_product, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SaleHotGoodAdapter.ViewHolder holder, int position) {
        if (dataList == null) {
            return;
        }

        SalesListModel.HotActivityProBean item = dataList.get(position);

       // Only the row at index 1 shows the view with id view, and every other index hides it. Both
       // branches are needed because a recycled holder keeps the visibility from its previous row.
       if (position==1){
           holder.view.setVisibility(View.VISIBLE);
       }else {
           holder.view.setVisibility(View.GONE);
       }

        Glide.with(mContext).load(item.getPic()).into(holder.productImg);

        // An empty or null name writes an empty string, so a recycled row does not keep the
        // previous product's name.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.productName.setText(item.getName());
        } else {
            holder.productName.setText("");
        }

        // A new listener is attached on every bind, capturing this row's item so the callback gets
        // the product currently shown.
        holder.linear_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);

                }
            }
        });
    }


    public void setOnItemClickListener(SaleHotProductAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
