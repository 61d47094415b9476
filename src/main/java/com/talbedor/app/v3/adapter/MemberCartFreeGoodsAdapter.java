/*
 * Shows member free goods with a price, a struck-through old price and a check mark, and reports
 * taps on rows that can be chosen. setNewData swaps the list and setIndex records the chosen row;
 * both feed onBindViewHolder. For each row it picks the check image from the stock state first,
 * then the chosen index, then the item's own state. Taps pass the position and item to the
 * listener from setOnItemClickListener, but only for items in stock state 1 whose state is not 0.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.MemberPlusFreeGoodsModelV3;

import java.math.BigDecimal;
import java.util.List;

public class MemberCartFreeGoodsAdapter extends RecyclerView.Adapter<MemberCartFreeGoodsAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 and onBindViewHolder returns early.
     */
    private List<MemberPlusFreeGoodsModelV3> dataList;
    /**
     * Position of the chosen row; -1 means none is chosen, so each in-stock item's own state
     * decides its check image.
     */
    private int index = -1;
    public Context mContext;
    public boolean move;

    public void setNewData(List<MemberPlusFreeGoodsModelV3> dataList) {
        this.dataList=dataList;
        notifyDataSetChanged();
    }
    /**
     * Stores the chosen position but redraws all rows only when check is true; with false, a row
     * shows the new index only when it is next bound.
     */
    public void setIndex(int position, boolean check) {
        index = position;
        if(check)
            notifyDataSetChanged();
    }
    public MemberCartFreeGoodsAdapter(List<MemberPlusFreeGoodsModelV3> dataList,Context mContext) {
        this.dataList = dataList;
        this.mContext=mContext;
    }

    @Override
    public MemberCartFreeGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_member_product_list, parent, false);
        return new MemberCartFreeGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberCartFreeGoodsAdapter.ViewHolder holder, final int position) {
        if (dataList == null) {
            return;
        }
        MemberPlusFreeGoodsModelV3 productBean = dataList.get(position);
        RequestOptions options = new RequestOptions();
        // Rounds image corners with a 35-pixel radius; the overlay image below uses it too.
        RequestOptions optionss = RequestOptions.bitmapTransform(new RoundedCorners(35));
         Glide.with(mContext).load(productBean.getProductPic()).apply(optionss).into(holder.ivPic);

        // A null or empty name leaves the view's current text in place.
        if (!TextUtils.isEmpty(productBean.getProductName())) {
            holder.tvName.setText(productBean.getProductName());
        }
        // Parses the price from its string form so trailing zeros drop: 12.50 shows as 12.5, and
        // 100 stays 100 because toPlainString avoids the 1E+2 form.
        holder.tvPrice.setText(new BigDecimal(""+productBean.getPrice()).stripTrailingZeros().toPlainString());

        holder.tvActivityPrice.setVisibility(View.VISIBLE);
        holder.tvActivityPrice.setText("￥" + new BigDecimal(""+productBean.getOldPrice()).stripTrailingZeros().toPlainString());
        holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Stock state 0 shows the default check image and the overlay image, and ignores the
        // chosen index.
        if (productBean.getStockState() == 0) {
            holder.ivReceiveState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.check_default));
            Glide.with(mContext)
                    .load("https://img.shop.example/mall/526f8b22-f1f0-4875-9804-3cf2f951ef04.png").apply(optionss)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ivProductSate);
            holder.ivProductSate.setVisibility(View.VISIBLE);
        } else {
            // Without a selected index, the item's own state decides the check mark
            if (index < 0) {
                if (productBean.getState() == 0) {
                    holder.ivReceiveState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.check_pressed));
                } else {
                    holder.ivReceiveState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.im_ck));
                }
            } else {
                // Example: with index 2, row 2 gets check_pressed and every other in-stock row
                // gets im_ck, whatever its own state.
                if (index != position) {
                    holder.ivReceiveState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.im_ck));
                } else {
                    holder.ivReceiveState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.check_pressed));
                }
            }
            // Hidden here so a recycled row that was out of stock loses its overlay.
            holder.ivProductSate.setVisibility(View.GONE);
        }

        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing unless stock state is 1, state is not 0 and a listener is set.
                if (productBean.getStockState() == 1) {
                    if (productBean.getState() != 0 ) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(view, position,productBean);
                        }
                    }
                }
            }
        });

    }
    /**
     * Receives row taps; null leaves every tap unanswered.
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
     * ButterKnife.bind fills these fields by id from the inflated item_cart_member_product_list
     * view, so each id must exist there.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.productImg)
         ImageView ivPic;
         @BindView(R.id.productName)
         TextView tvName;
         @BindView(R.id.iv_empty)
         ImageView ivProductSate;
         @BindView(R.id.iv_receive_state)
         ImageView ivReceiveState;
         @BindView(R.id.tv_price)
         TextView tvPrice;
         @BindView(R.id.tv_normal_price)
         TextView tvActivityPrice;
         @BindView(R.id.linear_layout_click)
         LinearLayout layoutClick;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener {
        /**
         * Receives the tapped view, the position captured when the row was bound, and that row's
         * item.
         */
        void onItemClick(View view, int position,MemberPlusFreeGoodsModelV3 productBean);
    }
}
