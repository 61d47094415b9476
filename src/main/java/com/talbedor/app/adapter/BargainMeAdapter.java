/*
 * Fills bargain_me_item rows from BargainMeModel items and runs a live countdown in each row. The
 * status value 0 to 4 picks the button's label and background, the price label, the price shown in
 * tvmixPrice, and whether the countdown uses surplusBargainTime, surplusPayTime or zero. Each
 * row's MyViewHolder keeps its current CountDownTimer; every bind cancels that timer and starts a
 * new one. The new timer writes hours, minutes and seconds into three views and, when it ends,
 * swaps them for the end text. Timers are also kept in countDownMap so that cancelAllTimers can
 * stop them together.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.model.BargainMeModel;

import java.util.List;

public class BargainMeAdapter extends BaseQuickAdapter<BargainMeModel, BargainMeAdapter.MyViewHolder> {

    public interface OnItemClickListener {
        void onClick(View view, BargainMeModel model);
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BargainMeAdapter(Context context, List<BargainMeModel> list) {
        super(R.layout.bargain_me_item, list);

    }

    /**
     * Keyed by the hash code of the row's hour view, so rebinding the same row view replaces its
     * entry instead of adding a second one.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    @Override
    protected void convert(final MyViewHolder vh, BargainMeModel item) {
        vh.setText(R.id.tvproductName, item.productName);

        // Starts as the remaining price; statuses 1, 3 and 4 later overwrite it with mixPrice or
        // nowPrice.
        vh.setText(R.id.tvmixPrice, item.surplusPrice + "");
        ImageView ivLogo = vh.getView(R.id.ivLogo);
        Glide.with(mContext).load(item.logo).into(ivLogo);

        TextView tvcontinue = vh.getView(R.id.tvcontinue);
        TextView tvcontinue2 = vh.getView(R.id.tvcontinue2);
        TextView tvSechour = vh.getView(R.id.tvSechour);
        TextView tvSecDecade = vh.getView(R.id.tvSecDecade);
        TextView tvSecMin = vh.getView(R.id.tvSecMin);
        TextView tvprice = vh.getView(R.id.tvprice);
        TextView tvEndTime = vh.getView(R.id.tvEndTime);
        LinearLayout layEndTimes = vh.getView(R.id.layEndTimes);
        TextView priceTxt = vh.getView(R.id.priceTxt);
        TextView tvmixPrice = vh.getView(R.id.tvmixPrice);
        TextView tvTimeTxt = vh.getView(R.id.tvTimeTxt);

        tvprice.setText("¥" + item.price);
        tvprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        // Stays 0 for statuses 2, 3 and 4 and for any other value, so the timer started below
        // finishes at once and onFinish shows the end text.
        long millisInFuture = 0l;

        // Reset first so a recycled row does not keep the previous item's visibility; statuses 2
        // to 4 switch both views back.
        tvEndTime.setVisibility(View.GONE);
        layEndTimes.setVisibility(View.VISIBLE);
        if (item.status == 0) {
            //砍价中
            tvcontinue.setVisibility(View.VISIBLE);
            tvcontinue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activity_bg15));
            tvcontinue.setText("继续砍价");

            tvEndTime.setVisibility(View.GONE);
            layEndTimes.setVisibility(View.VISIBLE);
            // CountDownTimer takes milliseconds, so this value counts down as remaining
            // milliseconds.
            millisInFuture = item.surplusBargainTime;
            priceTxt.setText("还差¥");
            tvTimeTxt.setText("后结束");
        } else if (item.status == 1) {
            //待付款
            tvcontinue.setVisibility(View.VISIBLE);
            tvcontinue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activity_bg15));
            tvcontinue.setText("立即购买");

            tvEndTime.setVisibility(View.GONE);
            layEndTimes.setVisibility(View.VISIBLE);
            millisInFuture = item.surplusPayTime;

            priceTxt.setText("已砍至最低¥");
            tvmixPrice.setText(item.mixPrice + "");
            tvTimeTxt.setText("内支付");
        } else if (item.status == 2) {
            //砍价失败
            tvcontinue.setVisibility(View.VISIBLE);
            tvcontinue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activity_bg18));
            tvcontinue.setText("砍价失败");

            tvEndTime.setVisibility(View.VISIBLE);
            layEndTimes.setVisibility(View.GONE);
            priceTxt.setText("还差¥");
        } else if (item.status == 3) {
            //已结束-支付成功
            tvcontinue.setVisibility(View.VISIBLE);
            tvcontinue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activity_bg15));
            tvcontinue.setText("支付成功");

            tvEndTime.setVisibility(View.VISIBLE);
            layEndTimes.setVisibility(View.GONE);
            priceTxt.setText("当前价¥");
            tvmixPrice.setText(item.nowPrice + "");
        } else if (item.status == 4) {
            //已结束-支付过期
            tvcontinue.setVisibility(View.VISIBLE);
            tvcontinue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activity_bg18));
            tvcontinue.setText("支付过期");

            tvEndTime.setVisibility(View.VISIBLE);
            layEndTimes.setVisibility(View.GONE);
            priceTxt.setText("当前价¥");
            tvmixPrice.setText(item.nowPrice + "");
        }


        tvcontinue.setOnClickListener(new MyListener(item));

        // Cancelling the old timer first stops it from writing into these views, which now belong
        // to a different item.
        if (vh.countDownTimer != null) {
            vh.countDownTimer.cancel();
        }

        // Ticks every 1000 ms with the time still left.
        vh.countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long time) {
                // 去掉整天部分，只保留时、分、秒
                time = time - time / DateUtils.DAY_IN_MILLIS * DateUtils.DAY_IN_MILLIS;
                // Worked example: 90061000 ms left is one day plus 3661000 ms. Dropping the day
                // leaves 3661000, which gives hour 1; the remaining 61000 gives minute 1 and the
                // last 1000 gives second 1, shown as 01 01 01. Hours therefore stay below 24.
                long hour = time/3600000;
                time = time - (hour*3600000);
                long min = time/60000;
                time = time - (min*60000);
                long second = time/1000;
                tvSechour.setText(String.format("%02d", hour));
                tvSecDecade.setText(String.format("%02d", min));
                tvSecMin.setText(String.format("%02d", second));
            }

            @Override
            public void onFinish() {
                //倒计时结束后显示结束文字
                tvEndTime.setVisibility(View.VISIBLE);
                layEndTimes.setVisibility(View.GONE);
            }
        }.start();
        // Recorded so that cancelAllTimers can reach every row's timer from the adapter.
        countDownMap.put(tvSechour.hashCode(), vh.countDownTimer);
    }

    /**
     * Cancels each recorded timer but leaves its entry in the map; a later bind cancels and
     * replaces that row's timer as usual.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }


    /**
     * Captures the bound item and calls the adapter's listener without a null check, so
     * setOnItemClickListener must come before any tap.
     */
    public class MyListener implements View.OnClickListener {
        BargainMeModel itemmodel;

        public MyListener(BargainMeModel itemmodel) {
            this.itemmodel = itemmodel;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view, itemmodel);
        }
    }

    /**
     * Extends BaseViewHolder only to carry the row's running timer from one bind to the next.
     */
    public class MyViewHolder extends BaseViewHolder {


        public MyViewHolder(View view) {
            super(view);

        }

        public CountDownTimer countDownTimer;

    }

}
