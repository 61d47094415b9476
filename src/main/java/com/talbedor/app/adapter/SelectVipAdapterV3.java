/*
 * Binds each member plan to a row that shows its price after a currency sign, and colours the row
 * from the plan's own selected flag. Changing the selection therefore means updating those flags
 * and refreshing the adapter.
 */
package com.talbedor.app.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.bean.SelectVipBeanV3;

import java.util.List;

/**
 * Member plans to choose from; the plan marked selected by the screen is drawn highlighted.
 */
public class SelectVipAdapterV3 extends BaseQuickAdapter<SelectVipBeanV3.MemberConfigDtoListBean, BaseViewHolder> {

    public SelectVipAdapterV3(int layoutResId, @Nullable List<SelectVipBeanV3.MemberConfigDtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectVipBeanV3.MemberConfigDtoListBean item) {
        helper.setText(R.id.tv_vip_money, "\u00A5" + item.getMoney());
        LinearLayout ll = helper.getView(R.id.ll);
        // Both branches set the background and the text colour, because a recycled row would
        // otherwise keep the highlight of the plan it showed before.
        if (item.isSelected()) {
            ll.setBackgroundColor(Color.parseColor("#FFF6E3"));
            helper.setTextColor(R.id.tv_vip_money, Color.parseColor("#6B2C04"));
        } else {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_vip_money, Color.parseColor("#333333"));
        }
    }
}
