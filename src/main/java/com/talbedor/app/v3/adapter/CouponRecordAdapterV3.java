/*
 * Binds each coupon assistance record into one row of the given layout: the coupon name, its start
 * time, and a status label whose text and colour depend on the numeric status. The base quick
 * adapter calls convert once for each visible row, passing that row's record.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.CouponRecordsModelV3;

import java.util.List;

public class CouponRecordAdapterV3 extends BaseQuickAdapter<CouponRecordsModelV3, BaseViewHolder> {
    /**
     * Context given to the constructor and used only to resolve colours. It hides the base
     * adapter's field of the same name.
     */
    private Context mContext;

    public CouponRecordAdapterV3(Context context, int layoutResId, @Nullable List<CouponRecordsModelV3> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponRecordsModelV3 item) {
        // A null record returns early, so a recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        TextView recond_name = helper.getView(R.id.tv_name);
        // A null or empty name or start time is written as empty text, so no earlier row's text is
        // left behind.
        recond_name.setText(!TextUtils.isEmpty(item.getCouponName()) ? item.getCouponName() : "");
        helper.setText(R.id.tv_time, !TextUtils.isEmpty(item.getStartTime()) ? item.getStartTime() : "");
        TextView tv_status = helper.getView(R.id.tv_state);
        // Status 1 shows the in-progress text and status 2 the success text, both in color_ff4c00.
        // Status 3 and every other value, including 0, show the failure text in color_999, so a
        // status of 5 looks the same as 3.
        if (item.getStatus() == 1) {
            tv_status.setText("助力中...");
            tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4c00));
        } else if (item.getStatus() == 2) {
            tv_status.setText("成功");
            tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4c00));
        } else if (item.getStatus() == 3) {
            tv_status.setText("失败");
            tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        } else {
            tv_status.setText("失败");
            tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        }
    }
}
