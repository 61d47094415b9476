/*
 * Plain RecyclerView adapter for group products. Each row shows a rounded picture, the name, a
 * self-operated tag, a cart count badge, and either the regular price or a promotional price
 * layout. Views come from a ButterKnife-bound ViewHolder. setNewData swaps the list, and both the
 * row body and the add-to-cart icon report taps through one OnItemClickListener, which tells them
 * apart by the view passed in.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.GroupDivideModelV3;

import java.util.List;

public class NewActivitiesNormalGoodsAdapter extends RecyclerView.Adapter<NewActivitiesNormalGoodsAdapter.ViewHolder> {
    public Context mContext;
    public boolean move;
    OnItemClickListener mOnItemClickListener;
    /**
     * May be null. In that case getItemCount reports zero rows and binding does nothing.
     */
    private List<GroupDivideModelV3.ProductDtosBean> dataList;
    private int index = -1;

    public NewActivitiesNormalGoodsAdapter(List<GroupDivideModelV3.ProductDtosBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }


    /**
     * Replaces the list reference without copying it, then redraws every row.
     */
    public void setNewData(List<GroupDivideModelV3.ProductDtosBean> beanList){
        this.dataList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_activities_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (dataList == null) {
            return;
        }
        GroupDivideModelV3.ProductDtosBean productBean = dataList.get(position);
        RequestOptions options = new RequestOptions();
        // A 35-pixel corner radius, reused below for the activity badge image.
        options = RequestOptions.bitmapTransform(new RoundedCorners(35));
        Glide.with(mContext).load(productBean.getPic()).apply(options).into(holder.ivPic);
        //自营标签
        if (!TextUtils.isEmpty(productBean.getShopType()) && "1".equals(productBean.getShopType())) {
            holder.zyTv.setVisibility(View.VISIBLE);
        } else {
            holder.zyTv.setVisibility(View.GONE);
        }
        //商品购物车数量
        if (productBean.getCartNum() > 0) {
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
            holder.tvgoodsNum.setText(productBean.getCartNum()+"");
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(productBean.getName())) {
            holder.tvName.setText(productBean.getName());
        }

        // Zero or less hides the badge and 1 to 99 shows the count. Anything above 99 is capped,
        // so a cartNum of 150 reads "99+". This block runs after the one above, so its text is
        // what the row ends with.
        if (productBean.getCartNum() > 0) {
            if (productBean.getCartNum() > 99) {
                holder.tvgoodsNum.setText("99+");
            } else {
                holder.tvgoodsNum.setText(productBean.getCartNum()+"");
            }
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }

        // The promo branch runs only when the activity is open and the active price is below the
        // price: the active price is shown and the regular price struck through.
        if (productBean.getIsActiveOpen()==1 && productBean.getActivePrice()< productBean.getPrice()) {
            // With activePrice 8 and price 10, the main price shows 8 and the struck-through field
            // shows ￥10.
            holder.tvPrice.setText(productBean.getActivePrice()+"");
            holder.ivActivity.setVisibility(View.VISIBLE);
            holder.tvActivityPrice.setVisibility(View.VISIBLE);
            holder.tvActivityPrice.setText("￥"+productBean.getPrice());
            holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Without an activity picture URL the badge image is hidden.
            if (!TextUtils.isEmpty(productBean.getActivityPicUrl())) {
                Glide.with(mContext).load(productBean.getActivityPicUrl()).apply(options).into(holder.ivActivity);
            } else {
                holder.ivActivity.setVisibility(View.GONE);
            }
            // A non-empty second-half-price text replaces the struck price and the badge with that
            // text. INVISIBLE keeps their space, so the row does not shift.
            if (!TextUtils.isEmpty(productBean.getDynamicInfo().getSecondHalfPrice())) {
                holder.tvActivityPrice.setVisibility(View.INVISIBLE);
                holder.ivActivity.setVisibility(View.INVISIBLE);
                holder.tvActivity.setVisibility(View.VISIBLE);
                holder.tvActivity.setText(productBean.getDynamicInfo().getSecondHalfPrice());
            } else {
                holder.tvActivityPrice.setVisibility(View.VISIBLE);
                holder.tvActivity.setVisibility(View.INVISIBLE);
            }
        } else {
            // With regular pricing the badge and the activity text are hidden, and the main price
            // shows price.
            holder.ivActivity.setVisibility(View.GONE);
            holder.tvActivityPrice.setVisibility(View.INVISIBLE);
            holder.tvActivity.setVisibility(View.INVISIBLE);
            holder.tvPrice.setText(productBean.getPrice()+"");
        }
        // These lines run on every row and set the struck-through regular price.
        holder.tvActivityPrice.setText("¥" + productBean.getPrice());
        holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // position and productBean are captured at bind time, so the callback reports the item as
        // of that bind.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, productBean);
                }
            }
        });

        // Uses the same callback as the row body, and the caller spots add-to-cart by the AddCart
        // view's id.
        holder.AddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, productBean);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if(dataList != null){
            return dataList.size();
        }
        return 0;
    }


    /**
     * 点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, GroupDivideModelV3.ProductDtosBean productListsBean);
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
        @BindView(R.id.zy)
        TextView zyTv;
        @BindView(R.id.item_activity_tv)
        TextView tvActivity;
        @BindView(R.id.linear_layout_click)
        ConstraintLayout layoutClick;
        @BindView(R.id.tvgoodsNum)
        SuperTextView tvgoodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
