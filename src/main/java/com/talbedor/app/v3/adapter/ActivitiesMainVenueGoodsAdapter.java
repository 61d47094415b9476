/*
 * Binds product beans to card views in a RecyclerView. dataList is a shared reference that
 * setNewData swaps out, after which every row is redrawn. onCreateViewHolder inflates a card, and
 * ViewHolder looks up its child views once. onBindViewHolder fills those views and attaches one
 * click listener to both the card area and the add-to-cart button. Clicks go to the single
 * listener set through setOnItemClickListener, with the tapped view, the current position and the
 * bean.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ActivitiesMainVenueProductModelV3;

import java.util.List;

/**
 * Product cards of the main venue page (picture, name, price, cart count). The card and its
 * add-to-cart button report to the same listener; the screen tells them apart by view id
 * (linear_layout_click / AddCart).
 */
public class ActivitiesMainVenueGoodsAdapter extends RecyclerView.Adapter<ActivitiesMainVenueGoodsAdapter.ViewHolder> {
    /**
     * Used as the Glide context when loading each card's picture.
     */
    public Context mContext;
    OnItemClickListener mOnItemClickListener;
    private List<ActivitiesMainVenueProductModelV3.ProductBean> dataList;

    public ActivitiesMainVenueGoodsAdapter(List<ActivitiesMainVenueProductModelV3.ProductBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    public void setNewData(List<ActivitiesMainVenueProductModelV3.ProductBean> beanList) {
        // Keeps the given reference without copying it; a null list is accepted because
        // getItemCount then returns 0.
        this.dataList = beanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_activities_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActivitiesMainVenueProductModelV3.ProductBean productBean = dataList.get(position);
        // The picture is loaded on every bind, so a recycled card gets the new product's picture.
        Glide.with(mContext).load(productBean.getPic()).into(holder.ivPic);
        holder.tvName.setText(TextUtils.isEmpty(productBean.getName()) ? "" : productBean.getName());
        holder.tvPrice.setText(TextUtils.isEmpty(productBean.getPrice()) ? "" : productBean.getPrice());
        // Badge rule: 0 or less hides it, 1 to 99 shows the number, and 100 or more shows "99+";
        // for example, 150 gives "99+".
        if (productBean.getCartNum() > 0) {
            holder.tvgoodsNum.setText(productBean.getCartNum() > 99 ? "99+" : productBean.getCartNum() + "");
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }
        // One listener serves both views so the screen can branch on view id. The position is read
        // at click time through getAdapterPosition, so it reflects moves since the bind, or
        // RecyclerView.NO_POSITION if the row is gone.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener has been set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition(), productBean);
                }
            }
        };
        holder.layoutClick.setOnClickListener(clickListener);
        holder.addCart.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ActivitiesMainVenueProductModelV3.ProductBean moreBean);
    }

    /**
     * Caches each card's child views so binding doesn't search the view tree every time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView addCart;
        TextView tvName;
        TextView tvPrice;
        TextView tvgoodsNum;
        View layoutClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.item_product);
            addCart = itemView.findViewById(R.id.AddCart);
            tvName = itemView.findViewById(R.id.item_name);
            tvPrice = itemView.findViewById(R.id.item_product_price);
            tvgoodsNum = itemView.findViewById(R.id.tvgoodsNum);
            layoutClick = itemView.findViewById(R.id.linear_layout_click);
        }
    }
}
