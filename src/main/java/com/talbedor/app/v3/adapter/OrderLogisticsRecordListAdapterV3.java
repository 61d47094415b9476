/*
 * Binds logistics trace entries into a timeline. Each row shows the station text and time, plus a
 * left connecting line whose visibility depends on the list size.
 */
package com.talbedor.app.v3.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ExpressInfoModelV3;

import java.util.List;

public class OrderLogisticsRecordListAdapterV3 extends BaseQuickAdapter<ExpressInfoModelV3.TracesBean, BaseViewHolder> {

    public OrderLogisticsRecordListAdapterV3(int layoutResId, @Nullable List<ExpressInfoModelV3.TracesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressInfoModelV3.TracesBean item) {
        // A null trace returns early and leaves the recycled row unchanged.
        if (item == null) return;

        View line_left = helper.getView(R.id.line_left);
        // The line shows on every row when the data has more than one entry and is hidden for a
        // single entry. getData counts only items, not headers.
        if (getData().size()>1){
            line_left.setVisibility(View.VISIBLE);
        }else {
            line_left.setVisibility(View.GONE);
        }

        TextView tv_info = helper.getView(R.id.tv_info);
        TextView tv_time = helper.getView(R.id.tv_time);

        // Null or empty text becomes "", so a recycled row does not keep old station or time text.
        if (!TextUtils.isEmpty(item.getAcceptStation())){
            tv_info.setText(item.getAcceptStation());
        }else {
            tv_info.setText("");
        }
        if (!TextUtils.isEmpty(item.getAcceptTime())){
            tv_time.setText(item.getAcceptTime());
        }else {
            tv_time.setText("");
        }

    }
}
