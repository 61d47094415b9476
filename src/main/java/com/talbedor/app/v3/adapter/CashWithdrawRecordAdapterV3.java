/*
 * Lists cash withdrawal records. Each row shows the formatted amount, the creation time, and a
 * success or failure label coloured by status. The divider view is hidden on every row.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.CashWithdrawRecordModel;

import java.util.List;

public class CashWithdrawRecordAdapterV3 extends BaseQuickAdapter<CashWithdrawRecordModel.InviteRecordBean, BaseViewHolder> {
    private Context mContext;
    public CashWithdrawRecordAdapterV3(Context context, int layoutResId, @Nullable List<CashWithdrawRecordModel.InviteRecordBean> data) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashWithdrawRecordModel.InviteRecordBean item) {
        if(item==null){
            return;
        }
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_status = helper.getView(R.id.tv_satus);
        // INVISIBLE rather than GONE, so the divider still takes its space and the row height
        // stays the same.
        helper.getView(R.id.line).setVisibility(View.INVISIBLE);

        // The amount becomes a String before `SystemUtils.getPrice` formats it for display.
        tv_money.setText(SystemUtils.getPrice(item.getAmount()+""));
        if (TextUtils.isEmpty(item.getCreateTime())) {
            tv_time.setText("");
        } else {
            tv_time.setText(item.getCreateTime());
        }

        // Only status 1 counts as success (shown in green). Every other value, including 0 or
        // unknown codes, is shown as failure (in red).
        if(item.getStatus()==1){
            tv_status.setText("成功");
            tv_status.setTextColor(ContextCompat.getColor(mContext,R.color.color_37ad57));
        }else{
            tv_status.setText("失败");
            tv_status.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff2e06));
        }
    }
}
