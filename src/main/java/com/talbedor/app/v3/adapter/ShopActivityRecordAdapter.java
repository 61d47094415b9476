/*
 * Binds receive-record rows to a date and a state label. The text and color of the label are
 * chosen from state codes 1, 2 and 3. The context is used only to resolve those colors.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ShopActivityReciveRecordModelV3;

import java.util.List;

public class ShopActivityRecordAdapter extends BaseQuickAdapter<ShopActivityReciveRecordModelV3.RecordBean, BaseViewHolder> {

    private Context mContext;

    public ShopActivityRecordAdapter(Context context, int layoutResId, List<ShopActivityReciveRecordModelV3.RecordBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopActivityReciveRecordModelV3.RecordBean shopOrderModel) {

        // A null record leaves the row untouched.
        if (shopOrderModel == null) return;

        if (!TextUtils.isEmpty(shopOrderModel.getDate())) {
            helper.setText(R.id.tv_date, shopOrderModel.getDate());
        }

        TextView tvSate = helper.getView(R.id.tv_sate);
        // 1 shows "待领取" (to be received), 2 shows "已领取" (received) and 3 shows "已过期" (expired),
        // each with its own color. Other values leave the label unchanged.
        if (shopOrderModel.getState() == 1) {
            tvSate.setText("待领取");
            tvSate.setTextColor(ContextCompat.getColor(mContext, R.color.color_37ad57));
        } else if (shopOrderModel.getState() == 2) {
            tvSate.setText("已领取");
            tvSate.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        } else if (shopOrderModel.getState() == 3) {
            tvSate.setText("已过期");
            tvSate.setTextColor(ContextCompat.getColor(mContext, R.color.color_f55800));
        }
    }
}
