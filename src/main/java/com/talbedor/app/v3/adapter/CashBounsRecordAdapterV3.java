/*
 * Shows cash-bonus history grouped by time. Each outer row sets its time label and then builds a
 * nested vertical RecyclerView whose rows are that group's bonus money records, rendered by
 * `CashTxContentAdapterV3` with the `item_cash_tx_detial` layout.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.CashBounsModelV3;

import java.util.List;

public class CashBounsRecordAdapterV3 extends BaseQuickAdapter<CashBounsModelV3.CashBounsBean, BaseViewHolder> {
    private Context mContext;

    public CashBounsRecordAdapterV3(Context context, int layoutResId, @Nullable List<CashBounsModelV3.CashBounsBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashBounsModelV3.CashBounsBean item) {
        if (item == null) {
            return;
        }
        TextView tv_time = helper.getView(R.id.tv_time);

        // A null or empty time writes an explicit blank, so a recycled row never keeps the time of
        // a previously bound group.
        if (TextUtils.isEmpty(item.getShowTime())) {
            tv_time.setText("");
        } else {
            tv_time.setText(item.getShowTime());
        }

        RecyclerView rlv_deatil = helper.getView(R.id.rlv_deatil);

        // The nested list is built only when the record list is non-null and non-empty; otherwise
        // `rlv_deatil` is left as it was.
        if (item.getBonusMoneyRecordDtos() != null && item.getBonusMoneyRecordDtos().size() > 0) {
            List<CashBounsModelV3.BonusMoneyRecord> data = item.getBonusMoneyRecordDtos();
            // A new adapter and layout manager are created on every bind; the nested list is not
            // reused across rows.
            CashTxContentAdapterV3 adapter = new CashTxContentAdapterV3(mContext, R.layout.item_cash_tx_detial, data);
            rlv_deatil.setLayoutManager(new LinearLayoutManager(mContext));
            rlv_deatil.setAdapter(adapter);
        }
    }
}
