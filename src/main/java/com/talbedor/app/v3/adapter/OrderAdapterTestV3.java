/*
 * Binds one product line of a settlement order into a list row. convert fills in the name, raw
 * price, product image and count. It then picks either the points display or the normal price
 * block, shows a freight reduction label when one applies, and joins the spec and attribute text.
 * Last, it dims the row when the item's invalid state is 2. Each visibility, alpha and colour is
 * set on both branches, because recycled rows keep whatever the previous item set.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.SingleSettleDataModelV3;

import java.util.List;

public class OrderAdapterTestV3 extends BaseQuickAdapter<SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderProductDtoListBean, BaseViewHolder> {

    public OrderAdapterTestV3(int layoutResId, @Nullable List<SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderProductDtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderProductDtoListBean item) {
        TextView order_name = helper.getView(R.id.order_name);
        TextView order_price = helper.getView(R.id.order_price);
        // producttxt comes from textView38. Only its colour is changed below, so its text stays as
        // the layout or an earlier bind left it.
        TextView producttxt = helper.getView(R.id.textView38);
        TextView order_integral = helper.getView(R.id.order_integral);

        order_name.setText(item.getProductName());
        // The price is appended to an empty string, so it prints as the raw number and is not
        // passed through SystemUtils.getPrice like the freight and points amounts.
        order_price.setText(item.getPrice() + "");


        ImageView imageView = helper.getView(R.id.order_im);
        ImageView order_store_tx = helper.getView(R.id.order_store_tx);

        // mContext here is the adapter context held by BaseQuickAdapter.
        Glide.with(mContext).load(item.getProductLogo()).into(imageView);

        helper.setText(R.id.tv_Conunt, item.getCount() + "");
        TextView textView = helper.getView(R.id.tv_goods_fee);
        // The label shows only for a strictly positive amount, and 0 or less hides it. For
        // example, freeFeeMoney 5 gives "减" + getPrice("5") + "元运费".
        if (item.getFreeFeeMoney() > 0) {
            String string = SystemUtils.getPrice(item.getFreeFeeMoney() + "");
            textView.setText("减" + string + "元运费");
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        // With points above 0, the ll_price block is hidden and order_integral replaces it. For
        // example, payBeanMoney 10 and integral 200 give getPrice("10") + "元+200", while
        // payBeanMoney 0 gives just "200".
        if (item.getProductIntegral() > 0) {
            if (item.getPayBeanMoney() > 0) {
                String string = SystemUtils.getPrice(item.getPayBeanMoney() + "");
                order_integral.setText(string + "元+" + item.getProductIntegral());
            } else {
                order_integral.setText(item.getProductIntegral() + "");
            }
            order_integral.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_price).setVisibility(View.GONE);

        } else {
            order_integral.setVisibility(View.GONE);
            helper.getView(R.id.ll_price).setVisibility(View.VISIBLE);
        }
        // Spec and attributes are joined with no separator. When both are empty tv_attrbuts is
        // cleared.
        if (!item.getSpecValue().isEmpty() && !item.getAttributes().isEmpty()) {
            helper.setText(R.id.tv_attrbuts, item.getSpecValue() + item.getAttributes());
        } else if (!item.getAttributes().isEmpty()) {
            helper.setText(R.id.tv_attrbuts, item.getAttributes());
        } else if (!item.getSpecValue().isEmpty()) {
            helper.setText(R.id.tv_attrbuts, item.getSpecValue());
        } else {
            helper.setText(R.id.tv_attrbuts, "");
        }
        // Only state 2 dims the row, setting image alpha to 0.4, showing tv_goods_inavli and
        // turning four texts color_979797. Any other value restores alpha 1 and color_333.
        if (item.getInvalidState() == 2) {
            imageView.setAlpha(0.4f);
            helper.getView(R.id.tv_goods_inavli).setVisibility(View.VISIBLE);
            producttxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_979797));
            order_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_979797));
            order_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_979797));
            order_integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_979797));
        } else {
            imageView.setAlpha(1f);
            helper.getView(R.id.tv_goods_inavli).setVisibility(View.GONE);
            producttxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            order_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            order_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            order_integral.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
        }
    }
}
