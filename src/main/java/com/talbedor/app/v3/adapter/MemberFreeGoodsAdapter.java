/*
 * Lists member free goods, each with a receive label whose text, color, background and opacity
 * follow the item's stock state and state, and forwards label taps to a listener. Data comes from
 * the constructor or setNewData. onBindViewHolder fills the image, name, prices and label for each
 * row and attaches the label's tap handler. A tap reaches the listener only for items in stock
 * state 1 whose state is not 0.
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

public class MemberFreeGoodsAdapter extends RecyclerView.Adapter<MemberFreeGoodsAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 and binding returns early.
     */
    private List<MemberPlusFreeGoodsModelV3> dataList;
    private int index = -1;
    public Context mContext;
    public boolean move;

    public void setNewData(List<MemberPlusFreeGoodsModelV3> dataList) {
        this.dataList=dataList;
        notifyDataSetChanged();
    }
    public MemberFreeGoodsAdapter(List<MemberPlusFreeGoodsModelV3> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext=mContext;
    }

    @Override
    public MemberFreeGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_free_product, parent, false);
        return new MemberFreeGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberFreeGoodsAdapter.ViewHolder holder, final int position) {
        if (dataList == null) {
            return;
        }
        MemberPlusFreeGoodsModelV3 productBean = dataList.get(position);
        RequestOptions options = new RequestOptions();
        // Rounds corners with a 35-pixel radius for both the product image and the overlay.
        RequestOptions optionss = RequestOptions.bitmapTransform(new RoundedCorners(35));
        Glide.with(mContext).load(productBean.getProductPic()).apply(optionss).into(holder.ivPic);

        // A null or empty name leaves the view's current text in place.
        if (!TextUtils.isEmpty(productBean.getProductName())) {
            holder.tvName.setText(productBean.getProductName());
        }
        // Trailing zeros drop from both prices, so 8.00 shows as 8 and the old price 19.90 as
        // ￥19.9, struck through.
        holder.tvPrice.setText(new BigDecimal(""+productBean.getPrice()).stripTrailingZeros().toPlainString());
        holder.tvActivityPrice.setVisibility(View.VISIBLE);
        holder.tvActivityPrice.setText("￥" + new BigDecimal(""+productBean.getOldPrice()).stripTrailingZeros().toPlainString());
        holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Stock state 0 gets grey text on the empty background, a fixed label and the overlay
        // image.
        if (productBean.getStockState() == 0) {
            holder.tvReceive.setTextColor(ContextCompat.getColor(mContext ,R.color.color_999));
            holder.tvReceive.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_free_product_empty));
            holder.tvReceive.setText("明日再来");
            Glide.with(mContext)
                    .load("https://img.shop.example/mall/526f8b22-f1f0-4875-9804-3cf2f951ef04.png").apply(optionss)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ivProductSate);
            holder.ivProductSate.setVisibility(View.VISIBLE);
        } else {
            holder.tvReceive.setTextColor(ContextCompat.getColor(mContext ,R.color.color_5c3117));
            holder.tvReceive.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_free_product));

            // State 1 and state 2 get different labels at full opacity; any other state, including
            // 0, gets a third label at half opacity.
            if (productBean.getState() == 1) {
                holder.tvReceive.setText("领取");
                holder.tvReceive.setAlpha(1.0f);
            } else if (productBean.getState() == 2) {
                holder.tvReceive.setText("换成它");
                holder.tvReceive.setAlpha(1.0f);
            }  else {
                holder.tvReceive.setText("已领取");
                holder.tvReceive.setAlpha(0.5f);
            }
            // Hidden so a recycled row that was out of stock loses its overlay.
            holder.ivProductSate.setVisibility(View.GONE);
        }

        // Only the label gets a tap handler; this adapter sets none on layoutClick.
        holder.tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only for stock state 1 with a state other than 0, and only when a listener
                // is set.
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
     * Receives label taps; null leaves them unanswered.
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
     * ButterKnife.bind fills these by id from item_member_free_product; tvReceive is the clickable
     * label.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.item_product)
         ImageView ivPic;
         @BindView(R.id.item_name)
         TextView tvName;
         @BindView(R.id.iv_product_sate)
         ImageView ivProductSate;
        @BindView(R.id.item_product_price)
        TextView tvPrice;
        @BindView(R.id.item_activity_price)
        TextView tvActivityPrice;
         @BindView(R.id.linear_layout_click)
         RelativeLayout layoutClick;
        @BindView(R.id.tv_receive)
        TextView tvReceive;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener {
        /**
         * Receives the tapped label, the position captured when the row was bound, and that row's
         * item.
         */
        void onItemClick(View view, int position,MemberPlusFreeGoodsModelV3 productBean);
    }
}
