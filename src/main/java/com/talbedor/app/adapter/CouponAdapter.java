/*
 * Adapter for member coupon entries built on BaseQuickAdapter, with the row layout chosen by the
 * caller.
 */
package com.talbedor.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.bean.VipCenterBeanV3;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<VipCenterBeanV3.TMemberCouponListBean,BaseViewHolder> {


    /**
     * Passes the layout id and the list, which may be null, straight to BaseQuickAdapter.
     */
    public CouponAdapter(int layoutResId, @Nullable List<VipCenterBeanV3.TMemberCouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCenterBeanV3.TMemberCouponListBean item) {

    }
}
