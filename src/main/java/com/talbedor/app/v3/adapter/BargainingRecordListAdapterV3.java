/*
 * Binds the rows of a user's bargaining records: image, struck-through sale price, current price,
 * product name with a badge prefix when shopType is 1, and one action view per state from 1 to 6.
 * The detail buttons store the bargain id in IsInvite.bargainingId and open the bargain detail
 * screen. The order button opens the order screen with the bargain and spec ids. The progress
 * button opens the detail screen without a login check, while the order, detail, failed and
 * overdue buttons open the login screen when GlobalVariable.TOKEN_VALID is false. A single timer
 * field is shared by all rows, so at most one countdown runs at a time across the list.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.utils.HttpUtils;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.IsInvite;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.v3.activity.BargainingDeatilsActivity;
import com.talbedor.app.v3.activity.BargainingGoodsDetailsV3;
import com.talbedor.app.v3.activity.OrderNewActivityV3;
import com.talbedor.app.v3.activity.RoundBackgroundColorSpan;
import com.talbedor.app.v3.bean.model.BargainingRecordListModelV3;

import java.util.List;

public class BargainingRecordListAdapterV3 extends BaseQuickAdapter<BargainingRecordListModelV3.RecordsBean, BaseViewHolder> {

    /**
     * Shared by every row: starting a countdown for one row cancels the one last started for any
     * other row, and that row's time fields keep the last values written.
     */
    CountDownTimer countDownTimer;

    public BargainingRecordListAdapterV3(int layoutResId, List<BargainingRecordListModelV3.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainingRecordListModelV3.RecordsBean item) {
        // A null item returns before any view is touched, so a recycled holder keeps whatever the
        // previous item bound into it.
        if (item == null)return;
        ImageView productImg = (ImageView) helper.getView(R.id.productImg);//商品
        Glide.with(mContext).load(item.getProductPic()).into(productImg);
        helper.setText(R.id.sellingprice, "销售价" + item.getOldPrice());
        TextView textView = helper.getView(R.id.sellingprice);//销售价
        // setFlags replaces the whole flag set, leaving the paint with only the strike-through
        // flag.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中横线
        helper.setText(R.id.tv_price, "" + item.getPrice());//价格
        ConstraintLayout linearLayout7 = (ConstraintLayout) helper.getView(R.id.linearLayout7);

        // These three fields receive the three colon-separated parts of the formatted remaining
        // time written by the countdown below.
        TextView tvTm1 = (TextView) helper.getView(R.id.tv_tm1);
        TextView tvTm2 = (TextView) helper.getView(R.id.tv_tm2);
        TextView tvTm3 = (TextView) helper.getView(R.id.tv_tm3);

        RecyclerView ivTxList = helper.getView(R.id.iv_tx_list);//头像显示

        LinearLayout llTxView = helper.getView(R.id.ll_tx_view);//头像显示线性布局；

        TextView number = helper.getView(R.id.number);//会砍价是下单显示哪里








        //去参与的点击事件
        helper.getView(R.id.tv_participate_now).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {
                // Listeners are set again on every bind and capture this item, so a recycled row's
                // buttons act on the item currently shown.
                int productSpecId = item.getProductSpecId();
                Intent intent = new Intent(mContext, BargainingGoodsDetailsV3.class);
                intent.putExtra("specId", productSpecId);
                mContext.startActivity(intent);
            }
        });
        //点击查看进度
        helper.getView(R.id.tv_progress).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {

                // Unlike the other detail buttons, this one opens the detail screen without
                // checking GlobalVariable.TOKEN_VALID. It reads the id back from the static field
                // it has just set.
                int bargainId = item.getBargainId();
                IsInvite.bargainingId = bargainId;
                Intent intent = new Intent(mContext, BargainingDeatilsActivity.class);
                intent.putExtra("bargainId", IsInvite.bargainingId);
                mContext.startActivity(intent);
            }
        });
        //点击下单
        helper.getView(R.id.tv_orderNow).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {
                if (GlobalVariable.TOKEN_VALID) {
                    Intent intent = new Intent(mContext, OrderNewActivityV3.class);
                    // The order screen receives the bargain id and the product spec id, the latter
                    // under the "id" extra.
                    intent.putExtra("bargainId", item.getBargainId());
                    intent.putExtra("id", item.getProductSpecId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }


            }
        });
        //查看详情
        helper.getView(R.id.tv_seedetails).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {
                if (GlobalVariable.TOKEN_VALID) {
                    // The see-details, bargain-failed and payment-overdue buttons all open the
                    // same detail screen with the same id. They differ only in which state makes
                    // them visible.
                    IsInvite.bargainingId = item.getBargainId();
                    Intent intent = new Intent(mContext, BargainingDeatilsActivity.class);
                    intent.putExtra("bargainId", IsInvite.bargainingId);
                    mContext.startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        //查看详情
        helper.getView(R.id.tv_bargainFailed).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {
                if (GlobalVariable.TOKEN_VALID) {
                    IsInvite.bargainingId = item.getBargainId();
                    Intent intent = new Intent(mContext, BargainingDeatilsActivity.class);
                    intent.putExtra("bargainId", IsInvite.bargainingId);
                    mContext.startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        //去付款
        helper.getView(R.id.tv_paymentOverdue).setOnClickListener(new CustomClickListener() {
            @Override
            public void onClick2(View v) {
                if (GlobalVariable.TOKEN_VALID) {
                    IsInvite.bargainingId = item.getBargainId();
                    Intent intent = new Intent(mContext, BargainingDeatilsActivity.class);
                    intent.putExtra("bargainId", IsInvite.bargainingId);
                    mContext.startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        // The badge spans cover indices 0 to 2, the two prefix characters, at 80% size. An empty
        // name leaves the text from the previous binding.
        if (!TextUtils.isEmpty(item.getProductName())) {
            if (item.getShopType() == 1){
                SpannableStringBuilder ss = new SpannableStringBuilder("自营" + item.getProductName());
                RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(Color.parseColor("#ffffbb00"), Color.WHITE);
                ss.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new RelativeSizeSpan(0.8f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.productName, ss);
            }else {
                helper.setText(R.id.productName, item.getProductName());
            }
        }
        // The states are tested with separate ifs, and at most one can match a given value. A
        // state outside 1 to 6 changes no visibility, so the row keeps the buttons of its previous
        // item.
        if (item.getState() == 1) {//砍价中
            helper.getView(R.id.tv_participate_now).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_no).setVisibility(View.GONE);
            helper.getView(R.id.tv_orderNow).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_seedetails).setVisibility(View.GONE);
            helper.getView(R.id.tv_paymentOverdue).setVisibility(View.GONE);
            // Only state 1 shows the countdown block. The timer below still starts for any state
            // whose time is positive, even where this block is hidden.
            linearLayout7.setVisibility(View.VISIBLE);
        }
        // State 2 shows only the order-now button.
        if (item.getState() == 2) {//等待支付
            helper.getView(R.id.tv_participate_now).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_no).setVisibility(View.GONE);
            helper.getView(R.id.tv_orderNow).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_seedetails).setVisibility(View.GONE);
            helper.getView(R.id.tv_paymentOverdue).setVisibility(View.GONE);
            linearLayout7.setVisibility(View.GONE);
        }
        // State 3 shows only the bargain-failed button.
        if (item.getState() == 3) {//砍价失败
            helper.getView(R.id.tv_no).setVisibility(View.GONE);
            helper.getView(R.id.tv_participate_now).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_orderNow).setVisibility(View.GONE);
            helper.getView(R.id.tv_seedetails).setVisibility(View.GONE);
            helper.getView(R.id.tv_paymentOverdue).setVisibility(View.GONE);
            linearLayout7.setVisibility(View.GONE);
        }
        // State 4 shows only the tv_no label.
        if (item.getState() == 4) {//已下单
            helper.getView(R.id.tv_no).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_participate_now).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_orderNow).setVisibility(View.GONE);
            helper.getView(R.id.tv_seedetails).setVisibility(View.GONE);
            linearLayout7.setVisibility(View.GONE);
            helper.getView(R.id.tv_paymentOverdue).setVisibility(View.GONE);
        }
        // State 5 shows only the payment-overdue button.
        if (item.getState() == 5) {//支付超时
            helper.getView(R.id.tv_paymentOverdue).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_no).setVisibility(View.GONE);
            helper.getView(R.id.tv_participate_now).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_orderNow).setVisibility(View.GONE);
            helper.getView(R.id.tv_seedetails).setVisibility(View.GONE);
            linearLayout7.setVisibility(View.GONE);
        }
        // State 6 shows only the see-details button.
        if (item.getState() == 6) {//未支付
            helper.getView(R.id.tv_seedetails).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_paymentOverdue).setVisibility(View.GONE);
            helper.getView(R.id.tv_no).setVisibility(View.GONE);
            helper.getView(R.id.tv_participate_now).setVisibility(View.GONE);
            helper.getView(R.id.tv_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_bargainFailed).setVisibility(View.GONE);
            helper.getView(R.id.tv_orderNow).setVisibility(View.GONE);
            linearLayout7.setVisibility(View.GONE);
        }
        // The previous timer is cancelled before being replaced, so only the latest binding's
        // timer keeps writing to the views it captured.
        if (item.getTime() > 0) {
            long time = item.getTime();
            // The field is null until the first row with a positive time is bound. After that it
            // holds the timer of the most recently bound such row.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The new timer ticks every 1000 ms and its callbacks capture this row's three time
            // fields. For a time of 3600000, about 3600 ticks run before onFinish.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String text = TimeUtil.generateTimeLong(millisUntilFinished);
                    // The formatted text must split into at least three parts on ":", since
                    // indices 0 to 2 are read. The update is posted to the UI thread.
                    String[] split = text.split(":");
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTm1.setText(split[0]);
                            tvTm2.setText(split[1]);
                            tvTm3.setText(split[2]);
                        }
                    });
                }
                @Override
                public void onFinish() {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When the countdown ends, each field is set to "0" instead of keeping
                            // its last tick value.
                            tvTm1.setText("0");
                            tvTm2.setText("0");
                            tvTm3.setText("0");
                        }
                    });
                }
            }.start();
        }
    }
}
