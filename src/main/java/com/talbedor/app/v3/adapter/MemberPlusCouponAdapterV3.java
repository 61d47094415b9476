/*
 * Fills plus-member coupon rows, with each row's look chosen by the coupon state. State 2 gets a
 * remote status image, a "去使用" label and faded text; any other state reads "立即领取" at full opacity.
 * Each row also shows the amount, the minimum spend and the type name. A tap on layout_click
 * passes the coupon and its layout position to the listener from setOnItemClickListener.
 */
package com.talbedor.app.v3.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.MemberPlusCouponModel;

import java.math.BigDecimal;
import java.util.List;

public class MemberPlusCouponAdapterV3 extends BaseQuickAdapter<MemberPlusCouponModel, BaseViewHolder> {
    MemberPlusCouponAdapterV3.OnItemClickListener mOnItemClickListener;

    public MemberPlusCouponAdapterV3(int layoutResId, @Nullable List<MemberPlusCouponModel> data) {
        super(layoutResId, data);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MemberPlusCouponModel item) {
        TextView tvReceive = helper.getView(R.id.tv_receive);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tetView5 = helper.getView(R.id.tetView1);
        ImageView imageView = helper.getView(R.id.iv_state);
        if (item.getState() == 2) {
            // Glide loads with the application context, so the request is not tied to an
            // activity's lifecycle. DiskCacheStrategy.ALL keeps the image on disk for later rows.
            Glide.with(GApp.getAppContext()).load("https://cdn.example/mall/d383446d-be02-445d-afbf-ad2d0d9f8e1d.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            tvReceive.setText("去使用");
            imageView.setVisibility(View.VISIBLE);

            // 设置透明度为 60%
            tvReceive.setAlpha(0.4f);
            tvMoney.setAlpha(0.4f);
            tvTitle.setAlpha(0.4f);
            tvContent.setAlpha(0.4f);
            tetView5.setAlpha(0.4f);
        } else {
            tvReceive.setText("立即领取");
            imageView.setVisibility(View.GONE);

            // 设置透明度正常
            tvReceive.setAlpha(1f);
            tvMoney.setAlpha(1f);
            tvTitle.setAlpha(1f);
            tvContent.setAlpha(1f);
            tetView5.setAlpha(1f);
        }


        tvMoney.setText(new BigDecimal(item.getCouponPrice()).stripTrailingZeros().toPlainString());
        // The title wraps the minimum spend, so a limit of 100.00 reads "满100可用".
        tvTitle.setText("满" + new BigDecimal(item.getLimitPrice()).stripTrailingZeros().toPlainString() + "可用");
        tvContent.setText(item.getTypeName() != null ? item.getTypeName() : "");

        RelativeLayout layoutClick = helper.getView(R.id.layout_click);
        layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getLayoutPosition gives the row's place in the laid-out list, with any
                    // header rows counted.
                    mOnItemClickListener.onItemClick(item, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(MemberPlusCouponAdapterV3.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MemberPlusCouponModel model, int position);
    }
}
