/*
 * Lists member coupons on BaseQuickAdapter, writing each coupon's name and whole-number amount
 * into a caller-chosen row layout.
 */
package com.talbedor.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.bean.VipCenterBeanV3;

import java.util.List;

public class CouponListAdapterV3 extends BaseQuickAdapter<VipCenterBeanV3.TMemberCouponListBean, BaseViewHolder> {

    public CouponListAdapterV3( int layoutResId, @Nullable List<VipCenterBeanV3.TMemberCouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCenterBeanV3.TMemberCouponListBean item) {
        // The int cast drops any fraction of the amount, so 9.9 is shown as "9" and 20.0 as "20".
        helper.setText(R.id.coupon_Name, item.getCouponName())
                .setText(R.id.coupon_money, String.valueOf((int)item.getCouponMoney()));
    }
}
