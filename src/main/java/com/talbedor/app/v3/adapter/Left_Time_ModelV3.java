/*
 * Shows only the name of each time group of a single-settle order's shop, in the row's left name
 * view. The adapter keeps no selection state and binds no click listener of its own.
 */
package com.talbedor.app.v3.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.SingleSettleDataModelV3;

import java.util.List;

public class Left_Time_ModelV3 extends BaseQuickAdapter<SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean, BaseViewHolder> {

    public Left_Time_ModelV3(int layoutResId, @Nullable List<SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean item) {
        helper.setText(R.id.leftname, item.getName());
    }
}
