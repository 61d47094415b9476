/*
 * Binds shop activity rows: a title, a start~end date range, a banner image loaded with Glide, and
 * a status badge. The badge's text, color and background are picked from status codes 1, 2 and 3.
 * The context passed in is used for Glide and for color and drawable lookups.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ShopActivityDataModelV3;

import java.util.List;

public class ShopActivityAdapterV3 extends BaseQuickAdapter<ShopActivityDataModelV3.ShopActivityBean, BaseViewHolder> {

    Context mContext;

    public ShopActivityAdapterV3(Context mContext, int layoutResId, List<ShopActivityDataModelV3.ShopActivityBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopActivityDataModelV3.ShopActivityBean shopOrderModel) {

        // A null item returns early, which leaves the row's views as they were last bound.
        if (shopOrderModel == null) return;

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDate = helper.getView(R.id.tv_date);

        // An empty title is cleared for the same recycling reason the date text is cleared.
        if (!TextUtils.isEmpty(shopOrderModel.getActivityName())) {
            tvTitle.setText(shopOrderModel.getActivityName());
        } else {
            tvTitle.setText("");
        }

        // The date text is cleared when there is no start time, so a recycled row does not
        // keep its old date.
        if (!TextUtils.isEmpty(shopOrderModel.getStartTime())) {
            tvDate.setText(shopOrderModel.getStartTime() + "~");
        } else {
            tvDate.setText("");
        }

        // Appends to what is currently shown: start "2020-01-01" and end "2020-01-31" give
        // "2020-01-01~2020-01-31"; with no start time only the end is shown.
        if (!TextUtils.isEmpty(shopOrderModel.getEndTime())) {
            tvDate.setText(tvDate.getText() + shopOrderModel.getEndTime());
        }

        ImageView ivAd = helper.getView(R.id.iv_ad);
        // into() on a recycled ImageView replaces that view's earlier Glide request, so an old
        // banner load does not land on this row.
        Glide.with(mContext).load(shopOrderModel.getSharePic()).into(ivAd);

        TextView tvState = helper.getView(R.id.tv_state);

        // 3 shows "已结束" (ended), 1 shows "进行中" (in progress) and 2 shows "未开始" (not started). Any
        // other value leaves the badge as the recycled row had it.
        if (shopOrderModel.getStatus() == 3) {
            tvState.setText("已结束");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            tvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f2f2f2_15));
        } else if (shopOrderModel.getStatus() == 1) {
            tvState.setText("进行中");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_3fd15b_3ebe62_135_15_bg));
        } else if (shopOrderModel.getStatus() == 2) {
            tvState.setText("未开始");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            tvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f2f2f2_15));
        }
    }
}
