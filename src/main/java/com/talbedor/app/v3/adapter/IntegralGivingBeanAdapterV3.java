/*
 * Binds each GivingBean as a row with its name, time, a plus-prefixed bean count, and a status
 * note whose text and color depend on whether the state is 1. Every view is written on each bind,
 * with empty strings for a missing name or time, so a recycled row never keeps an earlier item's
 * values.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.IntegralGivingBeanModelV3;

import java.util.List;

public class IntegralGivingBeanAdapterV3 extends BaseQuickAdapter<IntegralGivingBeanModelV3.GivingBean, BaseViewHolder> {

    private Context mContext;

    public IntegralGivingBeanAdapterV3(Context context, int layoutResId, List<IntegralGivingBeanModelV3.GivingBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGivingBeanModelV3.GivingBean item) {
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_content, item.getName());
        } else {
            helper.setText(R.id.tv_content, "");
        }
        if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(R.id.tv_createtime, item.getTime());
        } else {
            helper.setText(R.id.tv_createtime, "");
        }

        TextView tv_detail = helper.getView(R.id.tv_detail);

        // For example, a bean value of 20 is shown as "+20".
        helper.setText(R.id.tv_integal, "+" + item.getBean());
        // State 1 gets the issued note in color_333. Any other state, including 0, gets the
        // pending note in statecolor4.
        if (item.getState() == 1) {
            tv_detail.setText("(已发放)");
            tv_detail.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
        } else {

            tv_detail.setText("(待发放)");
            tv_detail.setTextColor(ContextCompat.getColor(mContext, R.color.statecolor4));

        }


    }
}
