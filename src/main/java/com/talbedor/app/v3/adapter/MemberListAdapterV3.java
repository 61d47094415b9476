/*
 * Shows member products in a RecyclerView, one row per product, with an image with rounded
 * corners, a name, a cart-count badge, a shop-type tag, the current price and a struck-through
 * original price. The list comes from the constructor or from setNewData, which redraws every row.
 * Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. Taps on the row or on
 * its add-to-cart icon go to the one OnItemClickListener given to setOnItemClickListener, along
 * with the position and the product.
 */
package com.talbedor.app.v3.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.MemberListInfoModelV3;

import java.math.BigDecimal;
import java.util.List;

public class MemberListAdapterV3 extends RecyclerView.Adapter<MemberListAdapterV3.ViewHolder> {

    public Context mContext;
    public boolean move;
    OnItemClickListener mOnItemClickListener;
    /**
     * May be null, in which case getItemCount reports zero and no row is bound.
     */
    private List<MemberListInfoModelV3.MemberProductDto> dataList;
    private int index = -1;


    public MemberListAdapterV3(List<MemberListInfoModelV3.MemberProductDto> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
    }

    /**
     * Stores the given list reference and redraws all rows; passing null empties the list.
     */
    public void setNewData(List<MemberListInfoModelV3.MemberProductDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MemberListAdapterV3.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_product_list, parent, false);
        return new MemberListAdapterV3.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MemberListAdapterV3.ViewHolder holder, int position) {
        if (dataList == null) return;
        final MemberListInfoModelV3.MemberProductDto productBean = dataList.get(position);
        // A null entry leaves the recycled row's views exactly as they were last bound.
        if (productBean != null) {
            RequestOptions requestOptions = new RequestOptions();
            // RoundedCorners rounds the decoded bitmap with a 35-pixel radius before it is placed
            // in ivPic.
            RequestOptions options = requestOptions.bitmapTransform(new RoundedCorners(35));
            Glide.with(mContext)
                    .load(productBean.getPic())

                    .apply(options)

                    .into(holder.ivPic);
            //加入购物车
            if (productBean.getCartNum() > 0) {
                holder.tvgoodsNum.setVisibility(View.VISIBLE);
                holder.tvgoodsNum.setText(productBean.getCartNum() + "");
            } else {
                holder.tvgoodsNum.setVisibility(View.GONE);
            }

            //商品名称
            if (!TextUtils.isEmpty(productBean.getName())) {
                holder.tvName.setText(productBean.getName());
            }
            //加入购物车数量
            if (productBean.getCartNum() > 0) {
                if (productBean.getCartNum() > 99) {
                    holder.tvgoodsNum.setText("99+");
                } else {
                    holder.tvgoodsNum.setText(productBean.getCartNum() + "");
                }
                holder.tvgoodsNum.setVisibility(View.VISIBLE);
            } else {
                holder.tvgoodsNum.setVisibility(View.GONE);
            }
            //商品种类
            if (productBean.getShopType() == 1) {
                holder.goodsType.setText("自营");
                holder.goodsType.setVisibility(View.VISIBLE);
            } else {
                holder.goodsType.setVisibility(View.GONE);
            }
            // The price is turned into a string, parsed as a BigDecimal and stripped of trailing
            // zeros, so "10.0" shows "10" and "12.50" shows "12.5". toPlainString stops "10" from
            // printing as "1E+1".
            holder.tvPrice.setText(new BigDecimal("" + productBean.getActivityPrice()).stripTrailingZeros().toPlainString());
            holder.tvActivityPrice.setVisibility(View.VISIBLE);
            // tvActivityPrice shows the original price with a "￥" sign, while tvPrice shows the
            // activity price. setFlags replaces the paint's flags with the strike-through flag
            // alone.
            holder.tvActivityPrice.setText("￥" + new BigDecimal("" + productBean.getPrice()).stripTrailingZeros().toPlainString());
            holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


            // Passes this bind's position and product to the listener; nothing happens while no
            // listener is set.
            holder.layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, productBean);
                    }

                }
            });


            //加入购物车
            holder.AddCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickAdd(v, position, productBean);
                    }
                }
            });
        }


    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_layout_click)
        LinearLayout layoutClick;
        @BindView(R.id.productImg)
        ImageView ivPic;//图片
        @BindView(R.id.tvgoodsNum)
        SuperTextView tvgoodsNum;//加入购物车商品数量
        @BindView(R.id.productName)
        TextView tvName;//商品名称
        @BindView(R.id.tv_normal_price)
        TextView tvActivityPrice;//原始价格
        @BindView(R.id.tv_price)
        TextView tvPrice;//现在价格
        @BindView(R.id.goods_type)
        TextView goodsType;//商品种类
        @BindView(R.id.addCart)
        ImageView AddCart;//加入购物车


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MemberListInfoModelV3.MemberProductDto productBean);

        void onItemClickAdd(View view, int position, MemberListInfoModelV3.MemberProductDto productBean);
    }
}
