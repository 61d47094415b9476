/*
 * Shows only the name of each time group of a cart order's shop, in the row's left name view. The
 * adapter keeps no selection state and attaches no click listener of its own.
 */
package com.talbedor.app.v3.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ShopCartDataModelaV3;

import java.util.List;

public class Left_Select_Time_ModelV3 extends BaseQuickAdapter<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean, BaseViewHolder> {

    public Left_Select_Time_ModelV3(int layoutResId, @Nullable List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean item) {
        helper.setText(R.id.leftname, item.getName());
    }
}
