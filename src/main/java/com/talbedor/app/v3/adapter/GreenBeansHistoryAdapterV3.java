/*
 * Adapter for history rows. Each row shows the item's date number wrapped in period text in
 * tv_time, its time string in tv_name, and its user name in tv_state.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.GreenBeansProductDeatilModel;

import java.util.List;

public class GreenBeansHistoryAdapterV3 extends BaseQuickAdapter<GreenBeansProductDeatilModel, BaseViewHolder> {
    private Context mContext;

    public GreenBeansHistoryAdapterV3(Context context, int layoutResId, List<GreenBeansProductDeatilModel> data) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GreenBeansProductDeatilModel item) {
        // A null item returns early and leaves the recycled row's old texts.
        if (item == null) return;
        TextView tvTime = helper.getView(R.id.tv_time);
        // The date number is concatenated between the two characters, so a dateNo of 12 gives
        // "第12期".
        tvTime.setText("第" + item.getDateNo() + "期");
        // A null or empty time becomes "", so a recycled row never keeps an older time.
        helper.setText(R.id.tv_name, !TextUtils.isEmpty(item.getTime()) ? item.getTime() : "");
        TextView tvState = helper.getView(R.id.tv_state);
        tvState.setText(item.getUserName());
    }
}
