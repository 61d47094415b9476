/*
 * Shows a ranked list of products with image, name, rank badge, labels, cart count and price,
 * inflated from item_sale_list_detail_product_list. ButterKnife binds each ViewHolder's views
 * through the @BindView ids. onBindViewHolder then fills every view from the RecordsBean at that
 * position. Both the row and its add-to-cart image report taps through one listener that passes
 * the tapped view, so the receiver tells the two apart by that view.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;

import java.util.ArrayList;
import java.util.List;

public class SaleLIstDetailGoodAdapter extends RecyclerView.Adapter<SaleLIstDetailGoodAdapter.ViewHolder> {
    private List<ProductModelV3.DataBean.RecordsBean> dataList;
    public Context mContext;
    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    OnItemClickListener mOnItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImg)
        ImageView ivPic;
        @BindView(R.id.addCart)
        ImageView AddCart;
        @BindView(R.id.memeberImg)
        ImageView ivActivity;
        @BindView(R.id.productName)
        TextView tvName;
        @BindView(R.id.tv_normal_price)
        TextView tvActivityPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.goods_type)
        TextView goods_type;
        @BindView(R.id.item_product_num)
        TextView itemProductNum;
        @BindView(R.id.rlv_goods_label)
        RecyclerView rlvLabel;
        @BindView(R.id.item_slogan)
        TextView goodsSlogan;
        @BindView(R.id.linear_layout_click)
        RelativeLayout layoutClick;
        @BindView(R.id.tvgoodsNum)
        SuperTextView tvgoodsNum;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields by looking up each id in itemView, so a missing view
            // fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }



    }


    public SaleLIstDetailGoodAdapter(List<ProductModelV3.DataBean.RecordsBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference and redraws all rows; null makes the list empty.
     */
    public void setNewData(List<ProductModelV3.DataBean.RecordsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SaleLIstDetailGoodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_list_detail_product_list, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SaleLIstDetailGoodAdapter.ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so this guard only matters if binding happens
        // anyway.
        if (dataList == null) {
            return;
        }

        ProductModelV3.DataBean.RecordsBean productBean = dataList.get(position);
        RequestOptions options = new RequestOptions();

        // Rounded corners with a 35 pixel radius, used for both the product image and the activity
        // badge.
        RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(35));

        //商品图片
        Glide.with(mContext).load(productBean.getPic()).apply(options2).into(holder.ivPic);

        // Only a shop type of exactly "1" shows the goods_type tag; null, empty or any other value
        // hides it.
        if (!TextUtils.isEmpty(productBean.getShopType()) && productBean.getShopType().equals("1")) {
            holder.goods_type.setVisibility(View.VISIBLE);
        } else {
            holder.goods_type.setVisibility(View.GONE);
        }

        // This sets the raw count. The cart-count block further down runs afterwards and decides
        // the final text and visibility.
        if (productBean.getCartNum() > 0) {
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
            holder.tvgoodsNum.setText("" + productBean.getCartNum());
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }


        //商品名
        if (!TextUtils.isEmpty(productBean.getName())) {
            holder.tvName.setText(productBean.getName());
        }

        // Indices 0 to 2 get dedicated badge images with no text. From index 3 on, the badge shows
        // the 1-based rank as text: for example, at position 3, 3 + 1 is evaluated to 4 before
        // concatenation, and "4" is shown.
        if (position > 2) {
            holder.itemProductNum.setText(position + 1 + "");
            holder.itemProductNum.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_sale_list_more));

        } else if (position == 2) {
            holder.itemProductNum.setText("");
            holder.itemProductNum.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_sale_list_three));
        } else if (position == 1) {
            holder.itemProductNum.setText("");
            holder.itemProductNum.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_sale_list_two));
        } else if (position == 0) {
            holder.itemProductNum.setText("");
            holder.itemProductNum.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_sale_list_one));
        }

        // An empty sell point hides the slogan, so a recycled row does not keep an old one.
        if (!TextUtils.isEmpty(productBean.getSellPoint())) {
            //标语
            holder.goodsSlogan.setText(productBean.getSellPoint());
            holder.goodsSlogan.setVisibility(View.VISIBLE);
        } else {
            holder.goodsSlogan.setVisibility(View.GONE);
        }

        // Labels are collected in a fixed order, each with a type code: discount 1, derate 2, each
        // corner ticket 3, custom 4. For example, a discount plus two tickets gives types 1, 3, 3.
        List<GoodsLabelTypeModelV3> list = new ArrayList<>();

        if (!TextUtils.isEmpty(productBean.getCornerDiscount())) {
            list.add(new GoodsLabelTypeModelV3(productBean.getCornerDiscount(), 1));
        }

        if (!TextUtils.isEmpty(productBean.getCornerDerate())) {
            list.add(new GoodsLabelTypeModelV3(productBean.getCornerDerate(), 2));
        }

        if (productBean.getCornerTicketList() != null && productBean.getCornerTicketList().size() > 0) {
            for (int i = 0; i < productBean.getCornerTicketList().size(); i++) {
                list.add(new GoodsLabelTypeModelV3(productBean.getCornerTicketList().get(i), 3));
            }

        }

        if (!TextUtils.isEmpty(productBean.getCornerDefined())) {
            list.add(new GoodsLabelTypeModelV3(productBean.getCornerDefined(), 4));
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // A new label adapter is created on every bind, so the row never shows labels left from a
        // previous product.
        GoodsLabelTypeAdapterV3 goodsLabelTypeAdapterV3 = new GoodsLabelTypeAdapterV3(mContext, R.layout.item_goods_labei, list);
        holder.rlvLabel.setAdapter(goodsLabelTypeAdapterV3);
        holder.rlvLabel.setLayoutManager(linearLayoutManager);

        // With no labels, the strip is removed from the layout instead of leaving empty space.
        if (list.size() > 0) {
            holder.rlvLabel.setVisibility(View.VISIBLE);
        } else {
            holder.rlvLabel.setVisibility(View.GONE);
        }


        // Counts above 99 collapse to "99+", so 150 shows "99+" and 42 shows "42"; zero or a
        // negative count hides the badge.
        if (productBean.getCartNum() > 0) {

            if (productBean.getCartNum() > 99) {
                holder.tvgoodsNum.setText("99+");
            } else {
                holder.tvgoodsNum.setText("" + productBean.getCartNum());
            }
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }


        //是否于活动
        if (productBean.getIsActiveOpen() == 1) {
            //商品售价
            holder.tvPrice.setText("" + productBean.getActivePrice());
            //活动标
            holder.ivActivity.setVisibility(View.VISIBLE);
            // When getIsActiveOpen is 1, the main price shows the activity price and the regular
            // price is shown struck through with a ￥ sign. Any other value takes the plain-price
            // branch.
            holder.tvActivityPrice.setVisibility(View.VISIBLE);
            holder.tvActivityPrice.setText("￥" + productBean.getPrice());
            // setFlags replaces the paint's whole flag set with strike-through only.
            holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The activity badge made visible above is hidden again when no badge image URL is
            // given.
            if (!TextUtils.isEmpty(productBean.getActivityPicUrl())) {
                Glide.with(mContext).load(productBean.getActivityPicUrl()).apply(options2).into(holder.ivActivity);
            } else {
                holder.ivActivity.setVisibility(View.GONE);
            }

        } else {
            //商品售价
            holder.tvPrice.setText("" + productBean.getPrice());
            //活动标
            holder.ivActivity.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, still takes up its space in the layout.
            holder.tvActivityPrice.setVisibility(View.INVISIBLE);
            //售价
            holder.tvPrice.setText("" + productBean.getPrice());
        }


        // position and productBean are captured at bind time, so a tap reports the row as it was
        // last bound.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, productBean);
                }
            }
        });


        // The add-to-cart image calls the same callback as the whole row; only the view argument
        // differs.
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
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * postion is the adapter position at bind time, and data is the product shown in that row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion, ProductModelV3.DataBean.RecordsBean data);
    }
}
