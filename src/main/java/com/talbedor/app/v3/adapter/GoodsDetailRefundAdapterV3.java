/*
 * Adapter that fills each row's tip and text views from a refund info item's title and text.
 */
package com.talbedor.app.v3.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.GoodsDetailRefundInfoModel;

import java.util.List;

public class GoodsDetailRefundAdapterV3 extends BaseQuickAdapter<GoodsDetailRefundInfoModel, BaseViewHolder> {
    public GoodsDetailRefundAdapterV3(int layoutResId, List<GoodsDetailRefundInfoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailRefundInfoModel item) {
        // A null item returns early, so the recycled row keeps the title and text from its last
        // binding.
        if (item == null) return;

        TextView tvTip=helper.getView(R.id.tv_tip);
        TextView tvText=helper.getView(R.id.tv_text);

        tvTip.setText(item.getTitle());
        tvText.setText(item.getText());
    }
}
