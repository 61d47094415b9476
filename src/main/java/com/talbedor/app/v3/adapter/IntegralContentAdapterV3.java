/*
 * Binds IntegralDetail records in one of two row forms, chosen by the type passed to the
 * constructor. Type 6 shows a bean count, an optional money amount and an optional coupon line.
 * Any other type shows a signed integral value and an arrow that appears only for records tied to
 * an order. The type is fixed for the adapter's lifetime, so every row uses the same form.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.IntegralDetailsModel;

import java.util.List;

public class IntegralContentAdapterV3 extends BaseQuickAdapter<IntegralDetailsModel.IntegralRecordBean.IntegralDetail, BaseViewHolder> {

    private Context mContext;
    /**
     * Only compared against 6, in two places: once for the content suffix and once for the row
     * form.
     */
    private int type = 0;

    public IntegralContentAdapterV3(Context context, int layoutResId, List<IntegralDetailsModel.IntegralRecordBean.IntegralDetail> data, int type) {
        super(layoutResId, data);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailsModel.IntegralRecordBean.IntegralDetail item) {
        if (item == null) {
            return;
        }
        // When the details are empty the content text is not written at all. With type 6,
        // non-empty details get a fixed suffix appended.
        if (!TextUtils.isEmpty(item.getDetails())) {
            if (type == 6) {
                helper.setText(R.id.tv_content, item.getDetails() + "赠送");
            } else {
                helper.setText(R.id.tv_content, item.getDetails());
            }
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_createtime, item.getCreateTime());
        }

        TextView tv_integal = helper.getView(R.id.tv_integal);

        TextView tv_beans = helper.getView(R.id.tv_beans);
        TextView tv_jine = helper.getView(R.id.tv_jine);
        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        ImageView rightIv = helper.getView(R.id.rightIv);
        LinearLayout ll_coupon = helper.getView(R.id.ll_coupon);
        if (type == 6) {
            rightIv.setVisibility(View.GONE);
            tv_integal.setVisibility(View.GONE);
            tv_beans.setText("+"+item.getIntegral() + "豆");
            ll_coupon.setVisibility(View.VISIBLE);
            // The amount line appears only for a positive amount. Its text is a plus sign, the
            // amount formatted by SystemUtils.getPrice from its string form, and a unit suffix.
            if (item.getAmount() > 0) {
                tv_jine.setText("+" + SystemUtils.getPrice(item.getAmount() + "") + "元");
                tv_jine.setVisibility(View.VISIBLE);
            } else {
                tv_jine.setVisibility(View.GONE);
            }
            // A positive coupon id shows the record's remark as the coupon line; zero or a
            // negative id hides it.
            if (item.getCouponId() > 0) {
                tv_coupon.setText("+" + item.getRemark());
                tv_coupon.setVisibility(View.VISIBLE);
            } else {
                tv_coupon.setVisibility(View.GONE);
            }
        } else {
            tv_integal.setVisibility(View.VISIBLE);

            ll_coupon.setVisibility(View.GONE);
            // Status 1 prefixes a plus sign and status 2 a minus sign, and only status 2 also sets
            // the colortomato2 color. Any other status leaves the integral text unwritten.
            if (item.getStatus() == 1) {
                tv_integal.setText("+" + item.getIntegral());
            } else if (item.getStatus() == 2) {
                tv_integal.setText("-" + item.getIntegral());
                tv_integal.setTextColor(ContextCompat.getColor(mContext, R.color.colortomato2));
            }
            // The arrow appears only when the record has a positive order id.
            if (item.getOrderId() > 0) {
                rightIv.setVisibility(View.VISIBLE);
            } else {
                rightIv.setVisibility(View.GONE);
            }

        }


    }
}
