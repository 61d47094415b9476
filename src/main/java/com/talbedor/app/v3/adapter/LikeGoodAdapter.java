/*
 * Shows product records in a RecyclerView, one item_like_product_list row each. onBindViewHolder
 * fills the row from its record: image, shop-type tag, cart count badge, name, corner image,
 * slogan, a nested horizontal list of labels, and either an activity price with the normal price
 * struck through or the normal price alone. The list is held by reference and replaced as a whole
 * through setNewData. Taps on the row and on its add-to-cart image both go to one
 * OnItemClickListener, which tells them apart by the view it receives.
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

public class LikeGoodAdapter extends RecyclerView.Adapter<LikeGoodAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero and onBindViewHolder returns early.
     */
    private List<ProductModelV3.DataBean.RecordsBean> dataList;
    public Context mContext;
    /**
     * Optional; while it is null, taps on the row and on the add-cart image do nothing.
     */
    OnItemClickListener mOnItemClickListener;

    public LikeGoodAdapter(List<ProductModelV3.DataBean.RecordsBean> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
    }

    /**
     * Swaps the list reference and has every visible row rebound, with no per-item change
     * tracking.
     */
    public void setNewData(List<ProductModelV3.DataBean.RecordsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params while the RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like_product_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (dataList == null) {
            return;
        }
        // position comes from RecyclerView and stays below getItemCount, so this index is in range
        // as long as the list has not changed since the last notify.
        ProductModelV3.DataBean.RecordsBean productBean = dataList.get(position);
        /*自定义模板样式*/
        RequestOptions requestOption = new RequestOptions();
        requestOption = RequestOptions.bitmapTransform(new RoundedCorners(35));// 图片圆角
        Glide.with(mContext).load(productBean.getPic()).apply(requestOption).into(holder.ivPic);
        // Only the exact string "1" shows the tag; null, empty or any other value hides it.
        if (!TextUtils.isEmpty(productBean.getShopType()) && productBean.getShopType().equals("1")) {
            holder.goods_type.setVisibility(View.VISIBLE);
        } else {
            holder.goods_type.setVisibility(View.GONE);
        }
        // The badge is set again further down with a 99 cap, and that later text is the one the
        // row ends up showing.
        if (productBean.getCartNum() > 0) {
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
            holder.tvgoodsNum.setText("" + productBean.getCartNum());
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(productBean.getName())) {
            holder.tvName.setText(productBean.getName());
        }
        if (!TextUtils.isEmpty(productBean.getCornerPic())) {
            Glide.with(mContext).load(productBean.getCornerPic()).into(holder.itemProductCorner);
            holder.itemProductCorner.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductCorner.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(productBean.getSellPoint())) {
            holder.goodsSlogan.setText(productBean.getSellPoint());
            holder.goodsSlogan.setVisibility(View.VISIBLE);
        } else {
            holder.goodsSlogan.setVisibility(View.GONE);
        }
        // Labels are gathered in a fixed order, each tagged with a type: discount 1, derate 2, one
        // entry per ticket 3, custom 4. A product with a discount and two tickets yields three
        // entries typed 1, 3, 3, passed on to GoodsLabelTypeAdapterV3.
        List<GoodsLabelTypeModelV3> list = new ArrayList<>();
        if (!TextUtils.isEmpty(productBean.getCornerDiscount())) {
            GoodsLabelTypeModelV3 bean = new GoodsLabelTypeModelV3(productBean.getCornerDiscount(), 1);
            list.add(bean);
        }
        if (!TextUtils.isEmpty(productBean.getCornerDerate())) {
            GoodsLabelTypeModelV3 bean = new GoodsLabelTypeModelV3(productBean.getCornerDerate(), 2);
            list.add(bean);
        }
        if (productBean.getCornerTicketList() != null && productBean.getCornerTicketList().size() > 0) {
            for (int i = 0; i < productBean.getCornerTicketList().size(); i++) {
                GoodsLabelTypeModelV3 bean = new GoodsLabelTypeModelV3(productBean.getCornerTicketList().get(i), 3);
                list.add(bean);
            }

        }
        if (!TextUtils.isEmpty(productBean.getCornerDefined())) {
            GoodsLabelTypeModelV3 bean = new GoodsLabelTypeModelV3(productBean.getCornerDefined(), 4);
            list.add(bean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A fresh adapter and layout manager are created on every bind, so the nested list always
        // shows this row's labels and never those left over from a recycled row.
        GoodsLabelTypeAdapterV3 goodsLabelTypeAdapterV3 = new GoodsLabelTypeAdapterV3(mContext, R.layout.item_goods_labei, list);
        holder.rlvLabel.setAdapter(goodsLabelTypeAdapterV3);
        holder.rlvLabel.setLayoutManager(manager);
        // An empty label list hides the nested list with GONE, so it takes no height.
        if (list.size() > 0) {
            holder.rlvLabel.setVisibility(View.VISIBLE);
        } else {
            holder.rlvLabel.setVisibility(View.GONE);
        }

        // Counts above 99 are capped for display: 120 gives "99+" and 99 gives "99", while 0 or
        // less hides the badge.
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

        // Only an isActiveOpen of exactly 1 counts as an active promotion; every other value takes
        // the plain-price branch.
        if (productBean.getIsActiveOpen() == 1) {
            holder.tvPrice.setText(productBean.getActivePrice() + "");//活动价
            holder.ivActivity.setVisibility(View.VISIBLE);
            holder.tvActivityPrice.setVisibility(View.VISIBLE);
            // The normal price goes into tvActivityPrice with a currency sign and a
            // strike-through, while tvPrice above carries the activity price.
            holder.tvActivityPrice.setText("￥" + productBean.getPrice());
            holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The badge image reuses the rounded-corner options; with no URL it is hidden again,
            // even though it was made visible just above.
            if (!TextUtils.isEmpty(productBean.getActivityPicUrl())) {
                Glide.with(mContext).load(productBean.getActivityPicUrl()).apply(requestOption).into(holder.ivActivity);
            } else {
                holder.ivActivity.setVisibility(View.GONE);
            }
        } else {
            holder.tvPrice.setText(productBean.getPrice() + "");//原价
            holder.ivActivity.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the struck-through price's space, so the row layout
            // does not shift between promoted and plain products.
            holder.tvActivityPrice.setVisibility(View.INVISIBLE);
            holder.tvPrice.setText(productBean.getPrice() + "");
        }
        //点击事件
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position and record captured when this row was bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, productBean);
                }
            }
        });
        // The add-cart image fires the same callback as the row, so a listener tells the two taps
        // apart by the view passed, for example by its id.
        holder.AddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, productBean);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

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
        @BindView(R.id.item_product_corner)
        ImageView itemProductCorner;
        @BindView(R.id.rlv_goods_label)
        RecyclerView rlvLabel;
        @BindView(R.id.item_slogan)
        TextView goodsSlogan;
        @BindView(R.id.linear_layout_click)
        RelativeLayout layoutClick;
        @BindView(R.id.tvgoodsNum)
        SuperTextView tvgoodsNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //define interface
    public interface OnItemClickListener {
        /**
         * view is the tapped view, either the row container or the add-cart image; position is the
         * position at bind time; bean is the record shown in that row.
         */
        void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean bean);
    }
}
