/*
 * Shows a customer's frequently bought products. Each row shows an image, a purchase count, a name
 * (with a badge for shop type 1), a corner image, a selling point, a horizontal list of promotion
 * labels, the price or activity price, and a cart count. The row, the shop area and the
 * add-to-cart icon all call the same listener with the tapped view, so the caller tells them apart
 * by that view. setNewData replaces the list and redraws it, and getData hands the current list
 * back.
 */
package com.talbedor.app.v3.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talbedor.app.R;
import com.talbedor.app.v3.activity.RoundBackgroundColorSpan;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;
import com.talbedor.app.v3.bean.model.OftenBuyProductModelV3;

import java.util.ArrayList;
import java.util.List;

public class UserOfthenBuyGoodAdapter extends RecyclerView.Adapter<UserOfthenBuyGoodAdapter.ViewHolder> {

    /**
     * Holds the list reference passed to the constructor or setNewData; getData returns this same
     * reference.
     */
    private List<OftenBuyProductModelV3.ProductBean> dataList;

    public Context mContext;
    private int index = -1;

    /**
     * A null list is accepted; it shows zero rows and binding returns at once.
     */
    public void setNewData(List<OftenBuyProductModelV3.ProductBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public UserOfthenBuyGoodAdapter(List<OftenBuyProductModelV3.ProductBean> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_often_buy_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (dataList == null) {
            return;
        }


        final OftenBuyProductModelV3.ProductBean productBean = dataList.get(position);

        // Each of the three click targets passes the position and bean captured at bind time,
        // together with its own view.
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, productBean);
                }
            }
        });


        holder.goShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, productBean);
                }
            }
        });

        holder.addCartImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, productBean);
                }
            }
        });

        RequestOptions options = new RequestOptions();
        // Rounds the product image corners with a radius of 35 pixels.
        options = RequestOptions.bitmapTransform(new RoundedCorners(35));
        Glide.with(mContext).load(productBean.getPic()).apply(options).into(holder.productImg);
        // The purchase count is wrapped in an HTML font tag so only the number takes the given
        // colour; for example, num 3 shows as "购买3次" with the 3 coloured.
        holder.tvNm.setText(Html.fromHtml("购买<font color='#FF304A'>" + productBean.getNum() + "</font>次"));
        // For shop type 1 the two-character badge "自营" is put before the name, and both spans
        // cover indices 0 to 2 only. For example, the name "Milk" becomes "自营Milk", with the badge
        // drawn on a rounded background at 0.8 text size.
        if (productBean.getShopType() == 1) {
            String text = "自营" + productBean.getName();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#ffffbb00"), Color.WHITE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.productName.setText(spannableStringBuilder);
        } else {
            String text = "";
            // A null or empty name clears the recycled view's previous text.
            if (!TextUtils.isEmpty(productBean.getName())) {
                text = productBean.getName();
            }
            holder.productName.setText(text);
        }

        // The corner image is loaded and shown only when its URL is non-empty; otherwise it is set
        // to GONE, so a recycled row does not show the previous product's corner.
        if (!TextUtils.isEmpty(productBean.getCornerPic())) {
            Glide.with(mContext).load(productBean.getCornerPic()).into(holder.itemProductCorner);
            holder.itemProductCorner.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductCorner.setVisibility(View.GONE);
        }

        // The selling point is hidden when empty, for the same recycling reason.
        if (!TextUtils.isEmpty(productBean.getSellPoint())) {
            holder.goodsSlogan.setText(productBean.getSellPoint());
            holder.goodsSlogan.setVisibility(View.VISIBLE);
        } else {
            holder.goodsSlogan.setVisibility(View.GONE);
        }

        // Labels are collected in a fixed order, each with a type code passed to
        // GoodsLabelTypeAdapterV3: discount 1, derate 2, each ticket 3, defined 4. For example, a
        // discount plus tickets ["A","B"] with no derate or defined label gives three labels typed
        // 1, 3 and 3.
        List<GoodsLabelTypeModelV3> labelList = new ArrayList<>();

        if (!TextUtils.isEmpty(productBean.getCornerDiscount())) {
            labelList.add(new GoodsLabelTypeModelV3(productBean.getCornerDiscount(), 1));
        }

        if (!TextUtils.isEmpty(productBean.getCornerDerate())) {
            labelList.add(new GoodsLabelTypeModelV3(productBean.getCornerDerate(), 2));
        }

        if (productBean.getCornerTicketList() != null && productBean.getCornerTicketList().size() > 0) {
            for (int i = 0; i < productBean.getCornerTicketList().size(); i++) {
                labelList.add(new GoodsLabelTypeModelV3(productBean.getCornerTicketList().get(i), 3));

            }
        }

        if (!TextUtils.isEmpty(productBean.getCornerDefined())) {
            labelList.add(new GoodsLabelTypeModelV3(productBean.getCornerDefined(), 4));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new label adapter and layout manager are made on every bind, so the label list always
        // matches the current bean.
        GoodsLabelTypeAdapterV3 GoodsLabelTypeAdapterV3= new GoodsLabelTypeAdapterV3(mContext,R.layout.item_goods_labei, labelList);
        holder.rlvLabel.setAdapter(GoodsLabelTypeAdapterV3);
        holder.rlvLabel.setLayoutManager(linearLayoutManager);

        // An empty label list hides the label strip.
        if(labelList.size() > 0){
            holder.rlvLabel.setVisibility(View.VISIBLE);
        }else {
            holder.rlvLabel.setVisibility(View.GONE);
        }

        // When isActiveOpen is 0, only the regular price is shown, and the member price and its
        // image are hidden.
        if (productBean.getIsActiveOpen() == 0) {
            holder.originalPrice.setText(productBean.getPrice()+"");
            holder.memeberPrice.setVisibility(View.GONE);
            holder.memeberImg.setVisibility(View.GONE);
        }

        // When isActiveOpen is 1, the activity price becomes the main price and the regular price
        // is shown struck through with a "￥" prefix. For example, price 20 with activity price 15
        // shows "15" and a struck "￥20".
        if (productBean.getIsActiveOpen() == 1) {
            holder.memeberPrice.setVisibility(View.VISIBLE);
            holder.memeberImg.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(productBean.getActivityPrice()+"");
            holder.memeberPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.memeberPrice.setText("￥" + productBean.getPrice()+"");

            if (productBean.getActivityType() == 4) {
                holder.memeberImg.setVisibility(View.GONE);
                holder.shopActivityTitle.setVisibility(View.VISIBLE);
                holder.shopActivityTitle.setText(productBean.getDesc());
            } else {
                Glide.with(mContext).load(productBean.getPicUrl()).into(holder.memeberImg);
                holder.shopActivityTitle.setVisibility(View.GONE);
                holder.memeberImg.setVisibility(View.VISIBLE);

            }
            holder.shopActivityTitle.setVisibility(View.GONE);
            holder.memeberImg.setVisibility(View.VISIBLE);
        }

        // The tv_upmoney view is hidden on every bind.
        holder.tvupmoney.setVisibility(View.GONE);

        // The cart count badge appears only for a positive count; a count of zero or less hides
        // it.
        if (productBean.getCartNum() > 0) {
            holder.tvgoodsNum.setVisibility(View.VISIBLE);
            holder.tvgoodsNum.setText(productBean.getCartNum()+"");
        } else {
            holder.tvgoodsNum.setVisibility(View.GONE);
        }


    }


    /**
     * Looks up every view once per inflated row, so each bind reuses these references instead of
     * searching again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView productName;

        public final TextView tvupmoney;
        public final TextView originalPrice;
        public ImageView memeberImg;
        public final TextView memeberPrice;
        public final TextView jsdTv;
        public final TextView goodsSlogan;
        public final TextView tvgoodsNum;
        public ImageView addCartImg;
        public ImageView itemProductCorner;
        public RecyclerView rlvLabel;
        LinearLayout goShopLayout;
        LinearLayout llDiscount;
        public final TextView shopName;
        public RecyclerView FullreductionView;
        public final TextView shopActivityTitle;
        public ImageView productImg;
        public final TextView tvNm;
        LinearLayout allLayout;

        public ViewHolder(View view) {
            super(view);
            productName = (TextView) view.findViewById(R.id.productName);
            tvupmoney = (TextView) view.findViewById(R.id.tv_upmoney);
            originalPrice = (TextView) view.findViewById(R.id.originalPrice);
            memeberImg = (ImageView) view.findViewById(R.id.memeberImg);
            memeberPrice = (TextView) view.findViewById(R.id.memeberPrice);
            jsdTv = (TextView) view.findViewById(R.id.jsd);
            goodsSlogan = (TextView) view.findViewById(R.id.item_slogan);
            tvgoodsNum = (TextView) view.findViewById(R.id.tvgoodsNum);
            addCartImg = (ImageView) view.findViewById(R.id.addCart);
            itemProductCorner = (ImageView) view.findViewById(R.id.item_product_corner);
            rlvLabel = (RecyclerView) view.findViewById(R.id.rlv_goods_label);
            goShopLayout = view.findViewById(R.id.goShopLayout);
            llDiscount = view.findViewById(R.id.ll_discount);
            shopName = (TextView) view.findViewById(R.id.shopName);
            FullreductionView = (RecyclerView) view.findViewById(R.id.FullreductionView);
            shopActivityTitle = (TextView) view.findViewById(R.id.shop_activity_title);
            productImg = (ImageView) view.findViewById(R.id.productImg);
            tvNm = (TextView) view.findViewById(R.id.tv_num);
            allLayout = (LinearLayout) view.findViewById(R.id.allLayout);
        }


    }


    //添加一个成员对象
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The view argument identifies which of the three click targets was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, OftenBuyProductModelV3.ProductBean model);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the list the adapter is drawing; changes made to it show only after a notify call.
     */
    public List<OftenBuyProductModelV3.ProductBean> getData() {
        return dataList;
    }

    public boolean move;
}
