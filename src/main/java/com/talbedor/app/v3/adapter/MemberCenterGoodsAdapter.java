/*
 * Shows member-center products with an image, a name, two prices and a cart-count badge, and
 * forwards two kinds of taps to one listener. Data comes from the constructor or setNewData.
 * onBindViewHolder fills each row and attaches handlers that pass the position and item to
 * onItemClick for the row body or to onItemClickAdd for the add-to-cart image.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.MemberCenterInfoModelV3;

import java.math.BigDecimal;
import java.util.List;

public class MemberCenterGoodsAdapter extends RecyclerView.Adapter<MemberCenterGoodsAdapter.ViewHolder> {
    /**
     * May be null; then no rows are shown and binding returns early.
     */
    private List<MemberCenterInfoModelV3.ProductBean> dataList;
    private int index = -1;
    public Context mContext;
    public boolean move;

    public void setNewData(List<MemberCenterInfoModelV3.ProductBean> dataList) {
        this.dataList=dataList;
        notifyDataSetChanged();
    }
    public MemberCenterGoodsAdapter(List<MemberCenterInfoModelV3.ProductBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext=mContext;
    }

    @Override
    public MemberCenterGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_product, parent, false);
        return new MemberCenterGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberCenterGoodsAdapter.ViewHolder holder, final int position) {
        if (dataList == null) {
            return;
        }
        MemberCenterInfoModelV3.ProductBean productBean = dataList.get(position);
        RequestOptions options = new RequestOptions();
        // Rounds the product image corners with a 35-pixel radius.
        RequestOptions optionss = RequestOptions.bitmapTransform(new RoundedCorners(35));
         Glide.with(mContext).load(productBean.getPic()).apply(optionss).into(holder.ivPic);

        // Shows the badge only for a positive cart count.
        if(productBean.getCartNum()>0){
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
            holder.tvgoodsNum.setText(""+productBean.getCartNum());
        }else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }
        // A null or empty name leaves the view's current text in place.
        if (!TextUtils.isEmpty(productBean.getName())) {
            holder.tvName.setText(productBean.getName());
        }

        // Runs after the block above and sets the final badge text: 150 shows as 99+, 42 as 42,
        // and a count of 0 or less hides the badge.
        if(productBean.getCartNum()>0){
            if(productBean.getCartNum()>99) {
                holder.tvgoodsNum.setText("99+");
            }else {
                holder.tvgoodsNum.setText(""+productBean.getCartNum());
            }
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
        }else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }
        // tvPrice gets the activity price and tvActivityPrice the regular price with ￥ and a
        // strike-through; trailing zeros drop, so 9.90 becomes 9.9.
        holder.tvPrice.setText(new BigDecimal(""+productBean.getActivityPrice()).stripTrailingZeros().toPlainString());
        holder.tvActivityPrice.setVisibility(View.VISIBLE);
        holder.tvActivityPrice.setText("￥" + new BigDecimal(""+productBean.getPrice()).stripTrailingZeros().toPlainString());
        holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Row taps go to the listener with no stock or state check.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position,productBean);
                    }

            }
        });
        // Same position and item, routed to onItemClickAdd instead.
        holder.AddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickAdd(view, position,productBean);
                }
            }
        });
    }

    /**
     * Shared by both tap handlers; null drops every tap.
     */
    OnItemClickListener mOnItemClickListener;
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * ButterKnife.bind fills these by id from item_member_product; tvgoodsNum is the cart-count
     * badge.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.item_product)
         ImageView ivPic;
         @BindView(R.id.item_name)
         TextView tvName;
         @BindView(R.id.AddCart)
         ImageView AddCart;
        @BindView(R.id.item_product_price)
        TextView tvPrice;
        @BindView(R.id.item_activity_price)
        TextView tvActivityPrice;
         @BindView(R.id.linear_layout_click)
         RelativeLayout layoutClick;
         @BindView(R.id.tvgoodsNum)
        SuperTextView tvgoodsNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
    /**
     * onItemClick receives row taps and onItemClickAdd receives taps on the add-to-cart image.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position,MemberCenterInfoModelV3.ProductBean productBean);
        void onItemClickAdd(View view, int position,MemberCenterInfoModelV3.ProductBean productBean);
    }
}
