/*
 * Shows coupon "help" offers as RecyclerView rows. Each row's look depends on status: 1 shows a
 * progress bar, 2 shows a live hours/minutes/seconds countdown, and 3 shows a sold-out, dimmed
 * row. Countdown end times are kept per bean instance, so scrolling away and back resumes the
 * countdown instead of restarting it. Each holder owns at most one running timer, also recorded in
 * `countDownMap` so `cancelAllTimers` can stop them. Button taps and countdown completion are
 * reported through `OnItemClickListener`.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.v3.bean.model.CouponHelpHomeModelV3;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class CouponHelpHomeAdapter extends RecyclerView.Adapter<CouponHelpHomeAdapter.ViewHolder> {

    Context context;
    List<CouponHelpHomeModelV3.CouponHelpbean> data;
    private OnItemClickListener onItemClickListener;
    //用来缓存CountDownTimer的Map
    private SparseArray<CountDownTimer> countDownMap;
    // 每个item倒计时结束的时间点
    private final Map<CouponHelpHomeModelV3.CouponHelpbean, Long> endTimeMap = new IdentityHashMap<>();

    public CouponHelpHomeAdapter(Context context, List<CouponHelpHomeModelV3.CouponHelpbean> data,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.data = data;
        this.countDownMap = new SparseArray<>();
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so `setNewData(null)` shows nothing instead of failing.
        return data == null ? 0 : data.size();
    }

    public void setNewData(List<CouponHelpHomeModelV3.CouponHelpbean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull CouponHelpHomeAdapter.ViewHolder holder, final int position) {
        final CouponHelpHomeModelV3.CouponHelpbean item = data.get(position);
        holder.tvName.setText(item.getCouponName());
        holder.tvContent.setText(item.getHelpDemand());
        holder.tvMoney.setText(item.getDiscount());

        // A recycled holder may still be ticking for a previous item; cancelling first stops that
        // timer from writing into this row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        holder.seekbar.setClickable(false);
        holder.seekbar.setEnabled(false);
        holder.seekbar.setSelected(false);
        holder.seekbar.setFocusable(false);

        // Alpha, button colour and seekbar state are reset on every bind because status 3 changes
        // them, and a recycled row would otherwise keep the sold-out look.
        holder.layoutBtn.setAlpha(1.0f);
        holder.btnText.setTextColor(ContextCompat.getColor(context, R.color.color_c30000));

        holder.btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read when the tap happens; a sold-out item (status 3) sends no
                // callback. `ifSend` is always true here.
                if (item.getStatus() != 3) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSendClick(item, position,true);
                    }
                }
            }
        });

        if (item.getHelpStatus() > 0) {
            holder.seekbar.setProgress(item.getHelpStatus());
        } else {
            holder.seekbar.setProgress(0);
        }

        // The same `helpStatus` number feeds the progress bar, this "还差 N 人" (N people left) label
        // and the "已抢 N%" (N% claimed) label.
        holder.tvNum.setText("还差" + item.getHelpStatus() + "人");

        if (item.getStatus() == 1) {
            holder.btnText.setText("免费领");
            holder.tvSeekbar.setText("已抢" + item.getHelpStatus() + "%");
            holder.layoutSeekbar.setVisibility(View.VISIBLE);
            holder.ivRight.setVisibility(View.VISIBLE);
            holder.layoutTime.setVisibility(View.GONE);

        } else if (item.getStatus() == 2) {
            holder.btnText.setText("邀请好友");
            holder.layoutSeekbar.setVisibility(View.GONE);
            holder.layoutTime.setVisibility(View.VISIBLE);

            holder.ivRight.setVisibility(View.VISIBLE);

            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            // Example: `getTime()` is 90000 when the item is first bound at time T, so the stored
            // end is T+90000. Binding again at T+30000 gives a `remaining` of 60000, and the timer
            // runs from there. A time of 0 or less leaves `remaining` at 0.
            long remaining = 0;
            if(item.getTime()>0){
                Long endTime = endTimeMap.get(item);
                if (endTime == null) {
                    endTime = System.currentTimeMillis() + item.getTime();
                    endTimeMap.put(item, endTime);
                }
                remaining = endTime - System.currentTimeMillis();
            }
            // The timer ticks once per second. `TimeUtil.getDateByTime` must return three
            // ":"-separated parts, which go into the three time views.
            if(remaining>0){
                holder.countDownTimer = new CountDownTimer(remaining, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String[] time=TimeUtil.getDateByTime(millisUntilFinished).split(":");
                        holder.tvTime1.setText(time[0]);
                        holder.tvTime2.setText(time[1]);
                        holder.tvTime3.setText(time[2]);
                    }

                    @Override
                    public void onFinish() {
                        holder.tvTime1.setText("00");
                        holder.tvTime2.setText("00");
                        holder.tvTime3.setText("00");
                        if (onItemClickListener != null) {
                            // When the countdown ends, the listener is asked to refresh the list.
                            onItemClickListener.onFreshClick();
                        }
                    }
                }.start();
                // The key is the hash of the holder's first time view, so binding the same holder
                // again replaces its earlier entry rather than adding one.
                countDownMap.put(holder.tvTime1.hashCode(), holder.countDownTimer);
            }else{
                 // An expired or missing countdown shows all zeros at once and does not trigger a
                 // refresh.
                 holder.tvTime1.setText("00");
                 holder.tvTime2.setText("00");
                 holder.tvTime3.setText("00");
            }

        } else if (item.getStatus() == 3) {
            holder.layoutSeekbar.setVisibility(View.VISIBLE);
            holder.seekbar.setProgress(100);
            holder.layoutTime.setVisibility(View.GONE);
            holder.ivRight.setVisibility(View.GONE);
            holder.btnText.setText("已抢光");
            holder.btnText.setTextColor(ContextCompat.getColor(context, R.color.color_fef9c7));
            holder.tvSeekbar.setText("已抢100%");
            holder.layoutBtn.setAlpha(0.6f);

        }

    }

    @Override
    public CouponHelpHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化view对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_coupon_home, parent, false);
        return new CouponHelpHomeAdapter.ViewHolder(view);
    }


    /**
     * Field views are filled by ButterKnife through
     * `CouponHelpHomeAdapter$ViewHolder_ViewBinding`. `countDownTimer` is the one timer this
     * holder currently owns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.btn_text)
        TextView btnText;
        @BindView(R.id.layout_btn)
        LinearLayout layoutBtn;
        @BindView(R.id.layout_time)
        LinearLayout layoutTime;
        @BindView(R.id.layout_seekbar)
        LinearLayout layoutSeekbar;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_time3)
        TextView tvTime3;
        @BindView(R.id.tv_seekbar)
        TextView tvSeekbar;
        @BindView(R.id.seekbar)
        AppCompatSeekBar seekbar;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            //绑定ButterKnife
            ButterKnife.bind(this, view);
        }

    }

    // 自定义的Item点击事件的监听接口
    public interface OnItemClickListener {

        public void onSendClick(CouponHelpHomeModelV3.CouponHelpbean bean, int position,boolean ifSend);

        /**
         * Called when a row's countdown reaches zero while bound.
         */
        public void onFreshClick();
    }

    /**
     * 取消所有CountDownTimer
     */
    public void cancelAllTimers() {
        // Entries are only cancelled, not removed, so calling this again cancels the same timers a
        // second time.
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


}
