/*
 * Fills one row of a group-record list through BaseQuickAdapter, which inflates the layout id
 * given to the constructor and calls convert for each record. convert sets the name with a role
 * suffix, the time, a status text and color chosen by beanStatus, and the bean and coupon rewards.
 * The bean and coupon rewards appear only for status 3.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.GroupDivideRecordsModelV3;

import java.util.List;

public class GroupDivideRecordAdapterV3 extends BaseQuickAdapter<GroupDivideRecordsModelV3, BaseViewHolder> {

    /**
     * Used only to resolve status text colors through ContextCompat.
     */
    private Context mContext;

    public GroupDivideRecordAdapterV3(Context context, int layoutResId, List<GroupDivideRecordsModelV3> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupDivideRecordsModelV3 data) {
        // A null record returns early, leaving the holder's views as they were.
        if (data == null) {
            return;
        }
        TextView nick = holder.getView(R.id.tv_name);
        // Type 1 adds the leader suffix and type 2 the member suffix. Both use getLeaderUsername,
        // and a null or empty name leaves just the suffix, for example "-团员".
        if (data.getType() == 1) {
            nick.setText((TextUtils.isEmpty(data.getLeaderUsername()) ? "" : data.getLeaderUsername()) + "-团长");
        } else if (data.getType() == 2) {
            nick.setText((TextUtils.isEmpty(data.getLeaderUsername()) ? "" : data.getLeaderUsername()) + "-团员");
        }

        // A null or empty creation time shows as empty text.
        holder.setText(R.id.tv_time, TextUtils.isEmpty(data.getCreateTime()) ? "" : data.getCreateTime());

        TextView beans = holder.getView(R.id.tv_beans);
        TextView tvState = holder.getView(R.id.tv_state);
        TextView tv_coupon = holder.getView(R.id.tv_coupon);
        // The coupon view is hidden before the status branches, so on a recycled holder only the
        // status-3 branch can show it again.
        tv_coupon.setVisibility(View.GONE);
        // beanStatus 1 means in progress, 2 failed, 3 drawn and 4 awaiting the draw, and any other
        // value is shown as expired. Failed and expired use grey, the rest orange. Only status 3
        // shows the bean count.
        if (data.getBeanStatus()==1) {
            tvState.setText("组团中...");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4c00));

            beans.setVisibility(View.GONE);
        } else if (data.getBeanStatus()==2) {
            tvState.setText("组团失败");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));

            beans.setVisibility(View.GONE);
        } else if (data.getBeanStatus()==3) {
            tvState.setText("已开奖");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4c00));
            // No positive check is done here, so a bean count of 0 shows as "+0".
            beans.setText("+" + data.getBeanNum());
            beans.setVisibility(View.VISIBLE);

            // A positive coupon amount shows as "+" plus the SystemUtils.getPrice result plus
            // "元券". Zero or less keeps the view hidden.
            if(data.getCouponMoney()>0){
                //优惠券
                tv_coupon.setText("+"+SystemUtils.getPrice(""+data.getCouponMoney())+"元券");
                tv_coupon.setVisibility(View.VISIBLE);
            }else{
                tv_coupon.setVisibility(View.GONE);
            }

        } else if (data.getBeanStatus()==4) {
            tvState.setText("等待开奖");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4c00));

            beans.setVisibility(View.GONE);
        } else {
            tvState.setText("组团过期");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            beans.setVisibility(View.GONE);
        }

    }
}
