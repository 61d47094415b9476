/*
 * Shows one date group's products as cards: onBindViewHolder loads the rounded product image with
 * Glide and shows the cart-count badge, capped at "99+". It then shows either the regular price or
 * the activity price, depending on getIsActiveOpen. Both the card area and the add-cart button
 * report to the single OnItemClickListener with the clicked view, so the listener tells them apart
 * by view id. setNewData swaps the list and redraws every row, and a null list shows no items.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ScanHistoryInfoModel;

import java.util.List;

public class BrowsingHistoryGoodsAdapter extends RecyclerView.Adapter<BrowsingHistoryGoodsAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero, so no row is bound.
     */
    private List<ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean> dataList;
    public Context mContext;
    private int index = -1;
    public boolean move;
    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    OnItemClickListener mOnItemClickListener;

    public BrowsingHistoryGoodsAdapter(List<ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }


    /**
     * Replaces the list reference as given and redraws all rows via notifyDataSetChanged.
     */
    public void setNewData(List<ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while viewGroup still
        // supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scan_history_goods, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (dataList == null) {
            return;
        }
        final ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean productBean = dataList.get(position);
        RequestOptions options = new RequestOptions();
        // Corner radius of 35 pixels; the same options are reused for the activity image below.
        options = RequestOptions.bitmapTransform(new RoundedCorners(35));
        Glide.with(mContext).load(productBean.getPic()).apply(options).into(holder.ivPic);

        if (productBean.getCartNum() > 0) {
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
            holder.tvgoodsNum.setText(productBean.getCartNum()+"");
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }
        // An empty name keeps the previous text of a recycled holder.
        if (!TextUtils.isEmpty(productBean.getName())) {
            holder.tvName.setText(productBean.getName());
        }
        // Counts above 99 show as "99+": 150 gives "99+" and 12 gives "12". Zero or less hides the
        // badge.
        if (productBean.getCartNum() > 0) {
            if (productBean.getCartNum()>99){
                holder.tvgoodsNum.setText("99+");
            }else {
                holder.tvgoodsNum.setText(productBean.getCartNum()+"");
            }
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }

        // Activity mode applies only when getIsActiveOpen is exactly 1: tvPrice shows the activity
        // price and tvActivityPrice shows the regular price after a "￥" sign, struck through.
        if (productBean.getIsActiveOpen() == 1) {
            holder.tvPrice.setText(productBean.getActivePrice() + "");
            holder.ivActivity.setVisibility(View.VISIBLE);
            holder.tvActivityPrice.setVisibility(View.VISIBLE);
            holder.tvActivityPrice.setText("￥" + productBean.getPrice());
            // setFlags replaces the whole flag set of the view's paint with the strike-through
            // flag.
            holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-through regular price stays visible only when the activity price does not
            // exceed it: activity 8 against regular 10 shows it, 12 against 10 hides it.
            if (productBean.getActivePrice() <= productBean.getPrice()) {
                holder.tvActivityPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvActivityPrice.setVisibility(View.GONE);
            }
            // The activity badge image uses the rounded options as well; with no URL the badge is
            // hidden.
            if (!TextUtils.isEmpty(productBean.getActivityPicUrl())) {
                Glide.with(mContext).load(productBean.getActivityPicUrl()).apply(options).into(holder.ivActivity);
            } else {
                holder.ivActivity.setVisibility(View.GONE);
            }
        } else {
            // Without an activity, only the regular price appears and the activity views are
            // hidden.
            holder.tvPrice.setText(productBean.getPrice() + "");
            holder.ivActivity.setVisibility(View.GONE);
            holder.tvActivityPrice.setVisibility(View.GONE);
            holder.tvActivity.setVisibility(View.GONE);
            holder.tvPrice.setText(productBean.getPrice() + "");
        }


        // The listener receives the position and product captured when this row was bound.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, productBean);
                }
            }
        });
        // The add-cart button goes to the same callback; receivers separate the two by v.getId().
        holder.AddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, productBean);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;

    }

    @Override
    public int getItemCount() {
        // Zero for a null list.
        return this.dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product)
        ImageView ivPic;
        @BindView(R.id.AddCart)
        ImageView AddCart;
        @BindView(R.id.item_activity_image)
        ImageView ivActivity;
        @BindView(R.id.item_name)
        TextView tvName;
        @BindView(R.id.item_activity_price)
        TextView tvActivityPrice;
        @BindView(R.id.item_product_price)
        TextView tvPrice;
        @BindView(R.id.item_activity_tv)
        TextView tvActivity;
        @BindView(R.id.linear_layout_click)
        RelativeLayout layoutClick;
        @BindView(R.id.tvgoodsNum)
        SuperTextView tvgoodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * view is the clicked child (linear_layout_click or AddCart), and position is the product's
     * index in dataList.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean productBean);
    }
}
