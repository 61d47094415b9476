/*
 * Binds member-center products into rows of a layout chosen by the caller, showing the image,
 * name, original price and activity price.
 */
package com.talbedor.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.bean.VipCenterBeanV3;

import java.util.List;

//会员中心商品 适配器
public class ProductListAdapterV3 extends BaseQuickAdapter<VipCenterBeanV3.MProductListBean, BaseViewHolder> {

    public ProductListAdapterV3( int layoutResId, @Nullable List<VipCenterBeanV3.MProductListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter for each item; prices are shown in their plain string form with
     * no currency sign.
     */
    @Override
    protected void convert(BaseViewHolder helper, VipCenterBeanV3.MProductListBean item) {
        ImageView imageview = (ImageView) helper.getView(R.id.productlist_imagviews);
        Glide.with(mContext).load(item.getPic()).into(imageview);
        //商品的名字
        helper.setText(R.id.product_list_name, item.getName());
        //商品的原价格
        helper.setText(R.id.product_money,item.getPrice() + "");
        //商城价格
        helper.setText(R.id.product_vipmoney,item.getActivityPrice() + "");
    }
}
