/*
 * Renders one bonus money record inside the nested list built by `CashBounsRecordAdapterV3`. It
 * writes the record name, the time and the amount.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.CashBounsModelV3;

import java.util.List;

public class CashTxContentAdapterV3 extends BaseQuickAdapter<CashBounsModelV3.BonusMoneyRecord, BaseViewHolder> {
    private Context mContext;

    public CashTxContentAdapterV3(Context context, int layoutResId, @Nullable List<CashBounsModelV3.BonusMoneyRecord> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashBounsModelV3.BonusMoneyRecord item) {
        if (item == null) {
            return;
        }
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_createtime = helper.getView(R.id.tv_createtime);
        TextView tv_integal = helper.getView(R.id.tv_integal);

        tv_content.setText(item.getName());
        tv_createtime.setText(item.getTime());
        // Every record is shown as a gain: the amount is printed as-is after a "+", with no
        // formatting or sign check.
        tv_integal.setText("+" + item.getMoney());

    }
}
