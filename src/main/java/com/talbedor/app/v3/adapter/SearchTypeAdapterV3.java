/*
 * Shows category names as selectable grid cells through BaseQuickAdapter, which calls convert for
 * each item. The checked flag lives on each model, so changing the selection means updating those
 * flags and refreshing the adapter.
 */
package com.talbedor.app.v3.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.NewSearchProuctModelV3;

import java.util.List;

/**
 *  商品分类
 */
public class SearchTypeAdapterV3 extends BaseQuickAdapter<NewSearchProuctModelV3.PidInfoVOSBean,
        BaseViewHolder> {

    public SearchTypeAdapterV3(int layoutResId, List<NewSearchProuctModelV3.PidInfoVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewSearchProuctModelV3.PidInfoVOSBean item) {
        // An empty name leaves the cell's existing text as it is.
        if (!TextUtils.isEmpty(item.getPidName())) {
            holder.setText(R.id.gridText, item.getPidName());
        }
        // Checked cells get green text on tx_bg1. Unchecked cells get #333333 text on tx_bg2.
        if (item.isChecked()) {
            holder.setTextColor(R.id.gridText, Color.parseColor("#FF3EBE62"));
            holder.setBackgroundRes(R.id.gridText, R.drawable.tx_bg1);
        } else {
            holder.setTextColor(R.id.gridText, Color.parseColor("#333333"));
            holder.setBackgroundRes(R.id.gridText, R.drawable.tx_bg2);
        }
    }
}
