/*
 * Binds each SpsBean option into a grid cell, using the option's name as the cell text and its
 * check flag to pick the text color and background.
 */
package com.talbedor.app.v3.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ShopDetailsModelV3;

import java.util.List;

public class ShopRightAdapterV3 extends BaseQuickAdapter<ShopDetailsModelV3.ShopLevelDtosBean.SpsBean, BaseViewHolder> {
    public ShopRightAdapterV3(int res, List<ShopDetailsModelV3.ShopLevelDtosBean.SpsBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsModelV3.ShopLevelDtosBean.SpsBean item) {
        LinearLayout rootBtn = helper.getView(R.id.root);
        rootBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        helper.setText(R.id.gridText, item.getName());

        TextView textview = helper.getView(R.id.gridText);
        // Both branches set color and background, so a recycled cell never keeps the checked look
        // of the option it showed before.
        if (item.isCheck()) {
            textview.setTextColor(Color.parseColor("#FF3EBE62"));
            textview.setBackground(mContext.getDrawable(R.drawable.tx_bg1));
        } else {
            textview.setTextColor(Color.parseColor("#333333"));
            textview.setBackground(mContext.getDrawable(R.drawable.tx_bg2));
        }
    }
}
