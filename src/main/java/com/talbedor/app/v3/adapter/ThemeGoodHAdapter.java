/*
 * Fills product cards in a horizontal themed list from a list of product records. Each card gets a
 * rounded image, a shop-type tag, a cart-count badge, the name, a corner image, a sell point, a
 * nested horizontal list of labels, and either an activity price with the regular price struck
 * through or the regular price alone. onCreateViewHolder inflates one layout and ViewHolder binds
 * its views into fields, which onBindViewHolder then fills for the record at the given position.
 * setNewData swaps the list and redraws all rows, and getItemCount reports zero for a null list.
 * Taps on the row body and on the add-cart image both go to one onItemClick callback, which
 * receives the tapped view.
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

/**
 * 主题商品列表-横版样式
 */
public class ThemeGoodHAdapter extends RecyclerView.Adapter<ThemeGoodHAdapter.ViewHolder> {
    public Context mContext;
    /**
     * Replaced as a whole by setNewData. It may be null, in which case the adapter shows no rows.
     */
    private List<ProductModelV3.DataBean.RecordsBean> dataList;
    OnItemClickListener mOnItemClickListener;

    public ThemeGoodHAdapter(List<ProductModelV3.DataBean.RecordsBean> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since nothing compares the new list with the
     * old one.
     */
    public void setNewData(List<ProductModelV3.DataBean.RecordsBean> data) {
        this.dataList = data;
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false for attachToRoot lets RecyclerView add the view itself, while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getItemCount already reports zero rows for a null list, and this returns early in that
        // case as well.
        if (dataList == null) {
            return;
        }
        final ProductModelV3.DataBean.RecordsBean productBean = dataList.get(position);
        RequestOptions requestOptions = new RequestOptions();
        // bitmapTransform applies rounded corners of radius 35 px. The same options are reused for
        // the activity image below.
        RequestOptions options = requestOptions.bitmapTransform(new RoundedCorners(35));
        Glide.with(mContext).load(productBean.getPic()).apply(options).into(holder.ivPic);
        // Only shop type "1" shows the tag. Null, empty or any other value hides it.
        if (!TextUtils.isEmpty(productBean.getShopType()) && productBean.getShopType().equals("1")) {
            holder.goods_type.setVisibility(View.VISIBLE);
        } else {
            holder.goods_type.setVisibility(View.GONE);
        }
        //小红点
        if (productBean.getCartNum() > 0) {
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
            holder.tvgoodsNum.setText("" + productBean.getCartNum());
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }
        // A null or empty name clears the recycled text.
        if (!TextUtils.isEmpty(productBean.getName())) {
            holder.tvName.setText(productBean.getName());
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(productBean.getCornerPic())) {//角标图片
            Glide.with(mContext).load(productBean.getCornerPic()).into(holder.itemProductCorner);
            holder.itemProductCorner.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductCorner.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the slogan's space in the layout when there is no sell
        // point.
        if (!TextUtils.isEmpty(productBean.getSellPoint())) {//描述
            holder.goodsSlogan.setText(productBean.getSellPoint());
            holder.goodsSlogan.setVisibility(View.VISIBLE);
        } else {
            holder.goodsSlogan.setVisibility(View.INVISIBLE);
        }
        // Labels are gathered in a fixed order with a type code: getCornerDiscount 1,
        // getCornerDerate 2, each entry of getCornerTicketList 3, getCornerDefined 4. For example,
        // a discount plus two tickets gives types 1, 3, 3.
        List<GoodsLabelTypeModelV3> labelTypeModelList = new ArrayList<>();
        //标签 lable
        if (!TextUtils.isEmpty(productBean.getCornerDiscount())) {//折扣角标
            labelTypeModelList.add(new GoodsLabelTypeModelV3(productBean.getCornerDiscount(), 1));

        }
        if (!TextUtils.isEmpty(productBean.getCornerDerate())) {//满减角标
            labelTypeModelList.add(new GoodsLabelTypeModelV3(productBean.getCornerDerate(), 2));
        }
        if (productBean.getCornerTicketList() != null && productBean.getCornerTicketList().size() > 0) {//优惠券角标
            for (int i = 0; i < productBean.getCornerTicketList().size(); i++) {
                labelTypeModelList.add(new GoodsLabelTypeModelV3(productBean.getCornerTicketList().get(i), 3));
            }
        }
        if (!TextUtils.isEmpty(productBean.getCornerDefined())) {//自定义角标
            labelTypeModelList.add(new GoodsLabelTypeModelV3(productBean.getCornerDefined(), 4));
        }

        // A new adapter and layout manager are created on each bind, so the nested list never
        // keeps labels from the recycled row's earlier product.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        GoodsLabelTypeAdapterV3 goodsLabelTypeAdapter = new GoodsLabelTypeAdapterV3(mContext, R.layout.item_goods_labei, labelTypeModelList);
        holder.rlvLabel.setAdapter(goodsLabelTypeAdapter);
        holder.rlvLabel.setLayoutManager(layoutManager);
        // INVISIBLE keeps the label row's space when the product has no labels.
        if (labelTypeModelList.size() > 0) {
            holder.rlvLabel.setVisibility(View.VISIBLE);
        } else {
            holder.rlvLabel.setVisibility(View.INVISIBLE);
        }

        // The badge is capped, and this block decides its final text. For example, a count of 150
        // shows "99+" and 7 shows "7".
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
        // isActiveOpen 1 shows the active price as the main price and the regular price struck
        // through with a fixed prefix. Any other value shows the regular price only.
        if (productBean.getIsActiveOpen() == 1) {//开启活动
            holder.tvPrice.setText("" + productBean.getActivePrice());
            holder.ivActivity.setVisibility(View.VISIBLE);
            holder.tvActivityPrice.setVisibility(View.VISIBLE);
            holder.tvActivityPrice.setText("\uffe5" + productBean.getPrice());
            // setFlags replaces every paint flag with strike-through alone.
            holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Without an activity image URL, the activity image is hidden even though the activity
            // is on.
            if (!TextUtils.isEmpty(productBean.getActivityPicUrl())) {

                Glide.with(mContext).load(productBean.getActivityPicUrl()).apply(options).into(holder.ivActivity);
            } else {
                holder.ivActivity.setVisibility(View.GONE);
            }
        } else {
            holder.tvPrice.setText("" + productBean.getPrice());
            holder.ivActivity.setVisibility(View.GONE);
            holder.tvActivityPrice.setVisibility(View.INVISIBLE);
            holder.tvPrice.setText("" + productBean.getPrice());

        }

        // position is captured at bind time and passed to the callback together with the record.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, productBean);
                }
            }
        });

        // Uses the same callback as the row tap, and the view argument tells the add-cart image
        // apart from the row body.
        holder.AddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, productBean);
                }
            }
        });


    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean productBean);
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
        ImageView itemProductCorner;   //角标

        @BindView(R.id.rlv_goods_label)
        RecyclerView rlvLabel; //标签
        @BindView(R.id.item_slogan)
        TextView goodsSlogan;


        @BindView(R.id.linear_layout_click)
        RelativeLayout layoutClick;
        @BindView(R.id.tvgoodsNum)
        SuperTextView tvgoodsNum;

        public ViewHolder(View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);
        }


    }
}
