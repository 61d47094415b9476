/*
 * Lists card records: each row shows the record's name in tv_card_name and its time in
 * tv_card_time. When a value is missing it writes empty text, so a recycled row does not keep the
 * previous record's text. A null item leaves the row unchanged.
 */
package com.talbedor.app.v3.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.CardBuyRecordListModelV3;

import java.util.List;

public class CardGetRecordListAdapterV3 extends BaseQuickAdapter<CardBuyRecordListModelV3.CardRecordDto.CardReCordBean, BaseViewHolder> {
    /**
     * layoutResId must contain tv_card_name and tv_card_time.
     */
    public CardGetRecordListAdapterV3(int layoutResId, List<CardBuyRecordListModelV3.CardRecordDto.CardReCordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBuyRecordListModelV3.CardRecordDto.CardReCordBean item) {
        if (item == null) {
            return;
        }

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_card_name, item.getName());
        } else {
            helper.setText(R.id.tv_card_name, "");
        }
        if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(R.id.tv_card_time, item.getTime());
        } else {
            helper.setText(R.id.tv_card_time, "");
        }
    }
}
