/*
 * Fills each member coupon row of a BaseQuickAdapter list. Every row reads "立即使用", hides its state
 * image and title, and shows the coupon amount and name. A tap on the row's layout_click area
 * passes the coupon and its data index to the listener set through setOnItemClickListener.
 */
package com.talbedor.app.v3.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.bean.SelectVipBeanV3;

import java.math.BigDecimal;
import java.util.List;

public class MemberOpenCouponAdapterV3 extends BaseQuickAdapter<SelectVipBeanV3.TMemberCouponListBean, BaseViewHolder> {
    MemberOpenCouponAdapterV3.OnItemClickListener mOnItemClickListener;

    public MemberOpenCouponAdapterV3(int layoutResId, @Nullable List<SelectVipBeanV3.TMemberCouponListBean> data) {
        super(layoutResId, data);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SelectVipBeanV3.TMemberCouponListBean item) {
        TextView tvReceive = helper.getView(R.id.tv_receive);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tetView5 = helper.getView(R.id.tetView1);
        ImageView imageView = helper.getView(R.id.iv_state);
        // The state image and title are hidden on every bind, so no row of this list shows them.
        imageView.setVisibility(View.GONE);
        tvReceive.setText("立即使用");
        // An empty or null amount shows "0". Otherwise trailing zeros are dropped, so "25.00"
        // shows "25" and "7.50" shows "7.5". A non-numeric string makes BigDecimal throw
        // NumberFormatException.
        tvMoney.setText(!TextUtils.isEmpty(item.getCouponMoney()) ? new BigDecimal(item.getCouponMoney()).stripTrailingZeros().toPlainString() : "0");
        tvTitle.setVisibility(View.GONE);
        // A null coupon name shows as empty text instead of "null".
        tvContent.setText(item.getCouponName() != null ? item.getCouponName() : "");

        RelativeLayout layoutClick = helper.getView(R.id.layout_click);
        layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position passed on is the row index in the data list, with any
                    // header rows left out.
                    mOnItemClickListener.onItemClick(item, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
    }

    public void setOnItemClickListener(MemberOpenCouponAdapterV3.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(SelectVipBeanV3.TMemberCouponListBean model, int position);
    }
}
