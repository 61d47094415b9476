/*
 * Shows exchange products, each with an image, a "满 amount 可选" threshold tip, a badge for shop
 * type "1", a cart button, a name, an exchange price and a struck-through marked price. Taps on
 * the row and on the cart button both go to one listener with the clicked view, so the receiver
 * tells them apart by view.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.ProductModelV3;

import java.util.List;

public class CartExchangeListGoodAdapter extends BaseQuickAdapter<ProductModelV3.DataBean.RecordsBean, BaseViewHolder> {


    public Context mContext;


    public CartExchangeListGoodAdapter(Context mContext, int layoutResId, @Nullable List<ProductModelV3.DataBean.RecordsBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductModelV3.DataBean.RecordsBean productBean) {
        ImageView mImageIv = baseViewHolder.getView(R.id.productImg);
        ImageView mAdd = baseViewHolder.getView(R.id.addCart);
        TextView mTitleTv = baseViewHolder.getView(R.id.productName);
        TextView mNormalPriceTv = baseViewHolder.getView(R.id.tv_normal_price);
        TextView mPriceTv = baseViewHolder.getView(R.id.tv_price);
        TextView tvGoodsType = baseViewHolder.getView(R.id.goods_type);
        TextView tvExchangeTip = baseViewHolder.getView(R.id.tv_exchange_tip);
        RelativeLayout rlItem = baseViewHolder.getView(R.id.linear_layout_click);
        Glide.with(mContext).load(productBean.getPicUrl()).into(mImageIv);

        // The threshold tip is always shown and formatted with SystemUtils.getPrice, as in the
        // group labels.
        tvExchangeTip.setText("满" +SystemUtils.getPrice(productBean.getSatisfyMoney()+"")+"可选");
        tvExchangeTip.setVisibility(View.VISIBLE);
        // Checks for empty first, so a null shop type hides the badge instead of throwing.
        if(!TextUtils.isEmpty(productBean.getShopType()) && productBean.getShopType().equals("1")){
            tvGoodsType.setVisibility(View.VISIBLE);
        }else{
            tvGoodsType.setVisibility(View.GONE);
        }
        // Only products with select state 0 get a usable cart button; its icon is selected when
        // the product already has a cart id above 0. Other states use INVISIBLE, so the button
        // keeps its space and rows stay aligned.
        if(productBean.getSelectState()==0){
            if(productBean.getCartId()>0){
                mAdd.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.ic_cart_select));
            }else{
                mAdd.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.ic_cart_unselect));
            }
            mAdd.setVisibility(View.VISIBLE);
        }else{
            mAdd.setVisibility(View.INVISIBLE);
        }
        // A null or empty product name clears the recycled title.
        if (!TextUtils.isEmpty(productBean.getProductName())){
            mTitleTv.setText(productBean.getProductName());
        }else{
            mTitleTv.setText("");
        }
        // The exchange price is shown as the raw value with no currency sign, while the marked
        // price gets a ¥ prefix.
        mPriceTv.setText("" + productBean.getExchanaeBuyPrice());
        mNormalPriceTv.setText("￥" + productBean.getMarkingPrice());

        // setFlags replaces the paint's flags with strike-through alone. It runs on every bind, so
        // recycled rows keep the line.
        mNormalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,productBean);
                }
            }
        });
        // Uses the same callback as the row click. The listener receives the cart button view
        // itself, which is how it tells an add-to-cart tap from an item tap.
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,productBean);
                }
            }
        });
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ProductModelV3.DataBean.RecordsBean product);
    }

}
