/*
 * Lists open group-buy teams, each showing the captain's name and logo, how many people are still
 * missing, and a live countdown. A row's remaining time is its `remainTime` in milliseconds minus
 * the time elapsed since the baseline set by `setGetTime`. Every row starts its own one-second
 * `countDownTimer`. Timers are recorded in `countDownMap` so that `cancelAllTimers` can stop them.
 * The row button forwards its item to the listener.
 */
package com.talbedor.app.collage;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.model.CollOrderGroModel;

import java.util.List;

public class ShowCollAdapter extends RecyclerView.Adapter<ShowCollAdapter.ViewHolder> {

    private Context mContext;
    private List<CollOrderGroModel> data;
    /**
     * The moment the `remainTime` values were valid. If it is left at 0, the elapsed time equals
     * the whole epoch time, `delaySum` goes negative, and every row shows as ended.
     */
    private long tempTime;

    /**
     * Keyed by the countdown `TextView`'s hash, so when a holder is rebound, its new timer
     * replaces the entry for the same view.
     */
    private SparseArray<CountDownTimer> countDownMap;
    public ShowCollAdapter(Context mcont, List<CollOrderGroModel> mdata) {
        this.mContext = mcont;
        this.data = mdata;
        countDownMap = new SparseArray<>();
    }


    @Override
    public ShowCollAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_showcoll, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ShowCollAdapter.ViewHolder holder, final int position) {
        holder.tvname.setText(data.get(position).captainName);
        holder.tvpernum.setText("还差"+data.get(position).remainNum+"人");
        holder.tvbutdo.setOnClickListener(new MyListener(data.get(position)));

        Glide.with(mContext).load(data.get(position).captainLogo).into(holder.ivlogo);

        //时间计算
        long timeDistance = (System.currentTimeMillis() - tempTime) ;
        // For example, a `remainTime` of "3600000" with a baseline 10 seconds old leaves 3590000
        // ms. `Long.parseLong` throws on a null or non-numeric string.
        long delaySum = Long.parseLong(data.get(position).remainTime) - timeDistance;

        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();    //因为holder会被复用,所以必须将上一个holder的timer停止，并换成当前的 countDownTimer
        }
        // When no time is left, no timer is started and the ended text is set directly.
        if(delaySum > 0){
            // The constructor starts the timer itself, so no `start()` call is needed here.
            holder.countDownTimer = new countDownTimer(delaySum, holder.tvtimes);
            countDownMap.put(holder.tvtimes.hashCode(), holder.countDownTimer);
        }else{
            holder.tvtimes.setText("已结束");
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvname, tvpernum, tvbutdo, tvtimes;
        public final View root;
        public ImageView ivlogo;
        public CountDownTimer countDownTimer;
        public ViewHolder(View view) {
            super(view);
            tvname = (TextView) view.findViewById(R.id.tvname);
            tvpernum = (TextView) view.findViewById(R.id.tvpernum);
            tvbutdo = (TextView) view.findViewById(R.id.tvbutdo);
            tvtimes = (TextView) view.findViewById(R.id.tvtimes);
            ivlogo = (ImageView) view.findViewById(R.id.ivlogo);
            root = view;
        }

    }

    /**
     * The type parameter lets any value be passed in, but the constructor casts it to `TextView`,
     * so anything else throws `ClassCastException`. The tick interval is fixed at one second.
     */
    public class countDownTimer<T> extends CountDownTimer {
        private TextView mTextView;

        /**
         * 每隔一秒走一下 onTick 方法；
         * @param countDownInterval 显示倒计时的 TextView；
         */
        public countDownTimer(long millisInFuture, T countDownInterval) {
            super(millisInFuture, 1000);
            mTextView = (TextView) countDownInterval;
            start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole days are subtracted first, but only hours, minutes and seconds are displayed.
            // For example, 90061000 ms (1 day, 1 h, 1 min, 1 s) is shown as 1 hour, 1 minute, 1
            // second.
            long day = millisUntilFinished / (1000 * 60 * 60 * 24);
            long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
            long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
            mTextView.setText("剩余：" + hour +"时"+ minute +"分"+ second +"秒");
        }

        @Override
        public void onFinish() {
            mTextView.setText("已结束");
        }
    }


    /**
     * Should be called with the time the list data was fetched, before the rows are bound.
     */
    public void setGetTime(long timer) {
        this.tempTime = timer;
    }

    /**
     * Stops every timer in `countDownMap`. The entries are not removed, so cancelled timers stay
     * in the map.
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


    public interface OnItemClickListener {
        void onClick(View view, CollOrderGroModel vModel);
    }
    /**
     * Must be set before any row button is tapped, because `MyListener` calls it without checking
     * for null.
     */
    public ShowCollAdapter.OnItemClickListener listener;
    public void setOnItemClickListener(ShowCollAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    public class MyListener implements View.OnClickListener{
        CollOrderGroModel vModel;

        public MyListener(CollOrderGroModel vModel){
            this.vModel = vModel;
        }

        @Override
        public void onClick( View v) {
            listener.onClick(v, vModel);
        }
    }
}
