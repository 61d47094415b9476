/*
 * Fills each coupon card with its amount, name and a label chosen by state. It attaches a click
 * handler to layout_coupon that passes the bound coupon to the single listener. That listener is
 * read at click time, so it may be set before or after the cards are bound.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ActivityMainVenueInfoModelV3;

import java.util.List;

/**
 * Coupons of the main venue page: amount, name and state per card. A tap on a card reports its
 * coupon; the screen decides (by state) whether it can be claimed.
 */
public class VenueMainCouponAdapterV3 extends BaseQuickAdapter<ActivityMainVenueInfoModelV3.ActivityCouponBean, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public VenueMainCouponAdapterV3(int layoutResId, @Nullable List<ActivityMainVenueInfoModelV3.ActivityCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityMainVenueInfoModelV3.ActivityCouponBean item) {
        // Prefixes the amount string with the currency sign; for example, mny "10" shows "¥10".
        helper.setText(R.id.tv_coupon_money, "\u00A5" + item.getMny());
        helper.setText(R.id.tv_coupon_name, item.getName());
        // State 1 is the only claimable state (the screen claims only those).
        helper.setText(R.id.tv_coupon_state, item.getState() == 1 ? "立即领取" : "已领取");
        // Each bind sets a new handler, so a recycled card always reports the coupon it currently
        // shows.
        helper.getView(R.id.layout_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while no listener is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ActivityMainVenueInfoModelV3.ActivityCouponBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
