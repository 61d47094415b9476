/*
 * Shows each free-shipping product of a shop's cart order as a list row. `convert` loads the
 * product picture with Glide, using the stored context, and fills the price label with the
 * formatted discount fee. A row click listener can be stored through `setOnItemClickListener`; its
 * callback takes a theme-activity product bean rather than the row's own bean type.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.ShopCartDataModelaV3;
import com.talbedor.app.v3.bean.model.ThemeActivitiesModelV3;

import java.util.List;

public class CartOrderGoodAdapter2 extends BaseQuickAdapter<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.FreeFeeProductBean, BaseViewHolder> {
    /**
     * Context handed to Glide in `convert`, so image loads follow the lifecycle of whatever
     * context the caller passed.
     */
    public Context mContext;

    public CartOrderGoodAdapter2(Context context, int layoutResId, @Nullable List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.FreeFeeProductBean> data) {
        super(layoutResId, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.FreeFeeProductBean item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tv_price = helper.getView(R.id.tv_price);

        Glide.with(mContext).load(item.getProductPic()).into(ivProduct);
        // The fee is turned into a String before formatting, and the result is wrapped as "减…元运费"
        // (minus … shipping fee).
        tv_price.setText("减" + SystemUtils.getPrice(item.getDiscountFee()+"")+"元运费");
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ThemeActivitiesModelV3.ProductMode.ProductBean info);
    }

    CartOrderGoodAdapter2.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(CartOrderGoodAdapter2.OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }
}
