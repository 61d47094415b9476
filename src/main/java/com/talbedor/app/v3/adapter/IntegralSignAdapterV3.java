/*
 * Binds each sign-in record to one row: its date, its points label and a check icon, with a
 * background chosen by the record's state. State 1 shows the check icon on the selected
 * background, and state 0 shows the points label on the plain background.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.IntegralSignModelV3;

import java.util.List;

public class IntegralSignAdapterV3 extends BaseQuickAdapter<IntegralSignModelV3.SignRecordBean, BaseViewHolder> {

    /**
     * Context from the constructor, used to load the two row backgrounds.
     */
    private Context mContext;

    public IntegralSignAdapterV3(Context mContext, int layoutResId, @Nullable List<IntegralSignModelV3.SignRecordBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralSignModelV3.SignRecordBean item) {
        // A null record returns before anything is set, so a recycled row keeps the content it
        // showed before.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_day, item.getDate());
        TextView tvAddIntegr = helper.getView(R.id.tv_add_integr);
        ImageView ivSucc = helper.getView(R.id.iv_succ);
        LinearLayout llSign = helper.getView(R.id.ll_sign);
        // The text is set before the state branch so it is ready when state 0 shows it; an
        // integral of 5 shows as "5豆".
        tvAddIntegr.setText(item.getIntegral() + "豆");
        // A state other than 0 or 1 changes neither visibility nor background, so the row keeps
        // what the previous record set.
        if (item.getState() == 1) {
            ivSucc.setVisibility(View.VISIBLE);
            tvAddIntegr.setVisibility(View.GONE);
            llSign.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_sign_select_item));
        } else if (item.getState() == 0) {
            ivSucc.setVisibility(View.GONE);
            tvAddIntegr.setVisibility(View.VISIBLE);
            llSign.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f9f9fb_5));
        }
    }
}
