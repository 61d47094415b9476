/*
 * Shows card exchange records, one record per row, with card name, record name, exchange time and
 * an image loaded by Glide. Each text field falls back to an empty string so that a recycled row
 * never keeps a previous record's text.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.CardBuyRecordListModelV3;

import java.util.List;

public class CardRecordListAdapterV3 extends BaseQuickAdapter<CardBuyRecordListModelV3.ExchangeRecordDto.RecordBean, BaseViewHolder> {
    private Context mContext;

    public CardRecordListAdapterV3(Context mContext, int layoutResId, @Nullable List<CardBuyRecordListModelV3.ExchangeRecordDto.RecordBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CardBuyRecordListModelV3.ExchangeRecordDto.RecordBean bean) {
        // A null record returns early and leaves the recycled row showing whatever it showed
        // before.
        if (bean == null) {
            return;
        }

        if (!TextUtils.isEmpty(bean.getCardName())) {
            viewHolder.setText(R.id.iv_card_buy_name, bean.getCardName());
        } else {
            viewHolder.setText(R.id.iv_card_buy_name, "");
        }

        if (!TextUtils.isEmpty(bean.getName())) {
            viewHolder.setText(R.id.iv_card_buy_tip, bean.getName());
        } else {
            viewHolder.setText(R.id.iv_card_buy_tip, "");
        }

        if (!TextUtils.isEmpty(bean.getExchangeTime())) {
            viewHolder.setText(R.id.iv_card_buy_time, bean.getExchangeTime());
        } else {
            viewHolder.setText(R.id.iv_card_buy_time, "");
        }

        // The picture URL is passed to Glide unchecked; the view id names the image that is
        // loaded.
        ImageView iv = (ImageView) viewHolder.getView(R.id.iv_card_buy_type);
        Glide.with(mContext).load(bean.getPic()).into(iv);
    }
}
