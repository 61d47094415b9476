/*
 * Binds a list of FixLineBean rows into RecyclerView rows. Each row shows a header and a nested
 * two-column product grid served by HomeFixProductAdapter2. The header holds a title text or
 * image, a subtitle and, for some rows, a countdown or a notice, and it appears only when
 * isFirstLine is true; the same flag is passed down to the grid. Countdown end times are kept per
 * bean in endTimeMap on the elapsed-realtime clock, so a recycled holder resumes the remaining
 * time instead of restarting it. Every started timer is recorded in countDownMap so that
 * cancelAllTimers can stop them, and a finished countdown calls the listener's onFreshClick.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.v3.bean.model.HomeListModelV3;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class HomeFixAdapter2 extends RecyclerView.Adapter  <HomeFixAdapter2.ViewHolder> {

    /**
     * Rows to show. A null list counts as zero items, so onBindViewHolder is never reached with
     * it.
     */
    List<HomeListModelV3.FixLineBean> data;

    private int index = -1;


    public Context mContext;

    OnItemClickListener mOnItemClickListener;

    /**
     * 该集合用来保存每个页面的CountDownTimer对象
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * End time of each row's countdown on the elapsed-realtime clock, so a rebind resumes it.
     */
    private final Map<HomeListModelV3.FixLineBean, Long> endTimeMap = new IdentityHashMap<>();

    /**
     * When false, the header widgets are hidden and the nested product adapter draws its own
     * per-product titles instead.
     */
    public boolean isFirstLine;

    /**
     * The list is stored as given, so replacing it later goes through setNewData, which also
     * triggers a redraw.
     */
    public HomeFixAdapter2(Context context, List<HomeListModelV3.FixLineBean> datas,boolean isFirstLine) {
        this.data = datas;
        this.countDownMap = new SparseArray<CountDownTimer>();
        this.mContext = context;
        this.isFirstLine = isFirstLine;
    }

    /**
     * Header mode and rows change together and every row is rebound. endTimeMap is keyed by bean
     * identity, so a bean instance that reappears in the new list keeps its running countdown.
     */
    public void setNewData( List<HomeListModelV3.FixLineBean> datas,boolean isFirstLine) {
        this.isFirstLine = isFirstLine;
        this.data = datas;
        notifyDataSetChanged();
    }





    @Override
    public int getItemCount() {

        return data==null?0:data.size();
    }


    @Override
    public void onBindViewHolder(@NonNull HomeFixAdapter2.ViewHolder viewHolder, int position) {
        final HomeListModelV3.FixLineBean list = data.get(position);

        // A recycled holder may still own the timer of the row it showed before. Cancelling it
        // first stops that timer from writing into this row's time fields.
        if(viewHolder.countDownTimer!=null){
            viewHolder.countDownTimer.cancel();
        }

        // Only the first row shows the separator line.
        if(position==0){
            viewHolder.line.setVisibility(View.VISIBLE);
        }else {
            viewHolder.line.setVisibility(View.GONE);
        }

        if(isFirstLine) {
            // Scene 2 shows getFirstTitle as text. Any other scene treats getFirstTitle as an
            // image URL and loads it with Glide.
            if(list.getScene() == 2){
                viewHolder.tv_top_left.setText(list.getFirstTitle());
                viewHolder.tv_top_left.setVisibility(View.VISIBLE);
                viewHolder.iv_top_left.setVisibility(View.GONE);
            }else {
                Glide.with(mContext).load(list.getFirstTitle()).into(viewHolder.iv_top_left);
                viewHolder.tv_top_left.setVisibility(View.GONE);
                viewHolder.iv_top_left.setVisibility(View.VISIBLE);
            }

            viewHolder.tv_top_left1.setText(list.getSecondTitle());

            // The countdown and notice area is used only when getType() is 27; for other types
            // both are hidden.
            if(list.getType()==27){
                // State 1 shows the running countdown. Any other state shows getNotice in tv_kill
                // and stops any timer.
                if(list.getState()==1) {
                    if (viewHolder.countDownTimer != null) {
                        viewHolder.countDownTimer.cancel();
                    }
                    // When getTime() is 0 or less no timer starts, but layoutTime is still shown
                    // with whatever digits its views already hold.
                    if(list.getTime()>0){
                        // The first bind fixes the end as now plus getTime() milliseconds.
                        // Example: getTime 90000 at elapsed time 1000000 gives an end of 1090000,
                        // and a rebind at 1030000 starts a 60000 ms timer.
                        Long endTime = endTimeMap.get(list);
                        if (endTime == null) {
                            endTime = SystemClock.elapsedRealtime() + list.getTime();
                            endTimeMap.put(list, endTime);
                        }
                        // If the end has already passed, the duration is clamped to 0, so the
                        // timer finishes at once and onFinish runs. The 1000 ms interval gives one
                        // tick per second.
                        viewHolder.countDownTimer = new CountDownTimer(Math.max(0, endTime - SystemClock.elapsedRealtime()), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The formatted string must have at least three colon-separated
                                // parts, which go to tvTime1, tvTime2 and tvTime3 in order.
                                String date = TimeUtil.getDateByTime(millisUntilFinished);
                                String[] split = date.split(":");
                                viewHolder.tvTime1.setText(split[0]);
                                viewHolder.tvTime2.setText(split[1]);
                                viewHolder.tvTime3.setText(split[2]);
                            }

                            @Override
                            public void onFinish() {
                                // The digits are zeroed and the owner is asked to refresh through
                                // onFreshClick, if a listener is set.
                                viewHolder.tvTime1.setText("00");
                                viewHolder.tvTime2.setText("00");
                                viewHolder.tvTime3.setText("00");
                                if(mOnItemClickListener!=null){
                                    mOnItemClickListener.onFreshClick();
                                }
                            }
                        }.start();

                        // Each holder gets one slot, keyed by its tvTime1 hash code, so a new
                        // timer on the same holder replaces the earlier entry.
                        countDownMap.put(viewHolder.tvTime1.hashCode(), viewHolder.countDownTimer);
                    }
                    viewHolder.tv_kill.setVisibility(View.GONE);
                    viewHolder.layoutTime.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tv_kill.setText(list.getNotice());
                    viewHolder.tv_kill.setVisibility(View.VISIBLE);
                    viewHolder.layoutTime.setVisibility(View.GONE);
                    if (viewHolder.countDownTimer != null) {
                        viewHolder.countDownTimer.cancel();
                    }
                }
            }else {
                viewHolder.tv_kill.setVisibility(View.GONE);
                viewHolder.layoutTime.setVisibility(View.GONE);
            }

            viewHolder.tv_top_left1.setVisibility(View.VISIBLE);
            viewHolder.layout_top_left.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_top_left1.setVisibility(View.GONE);
            viewHolder.layout_top_left.setVisibility(View.GONE);
        }


        // Each bind creates a new nested adapter and a new two-column GridLayoutManager from
        // getLineList(), passing on the current isFirstLine.
        HomeFixProductAdapter2 adapter = new HomeFixProductAdapter2(mContext,R.layout.item_home_fix_product2,list.getLineList(),isFirstLine);
        viewHolder.rlvProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
        viewHolder.rlvProduct.setAdapter(adapter);
    }

    @NonNull
    @Override
    public HomeFixAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fix_top2, parent, false);
        HomeFixAdapter2.ViewHolder viewHolder = new HomeFixAdapter2.ViewHolder(inflate);
        return viewHolder;
    }

    /**
     * ButterKnife.bind fills these fields through HomeFixAdapter2$ViewHolder_ViewBinding, so every
     * id must exist in item_home_fix_top2.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.iv_top_left)
        ImageView iv_top_left;
        @BindView(R.id.tv_top_left1)
        TextView tv_top_left1;
        @BindView(R.id.tv_top_left)
        TextView tv_top_left;
        @BindView(R.id.layout_top_left)
        LinearLayout layout_top_left;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.rlv_product)
        RecyclerView rlvProduct;
        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_time3)
        TextView tvTime3;
        @BindView(R.id.Layout_times)
        LinearLayout layoutTime;
        @BindView(R.id.tv_kill)
        TextView tv_kill;

        /**
         * Timer currently driving this holder's time digits. It is replaced on each bind that
         * starts a countdown.
         */
        CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stops every timer recorded in countDownMap, but leaves endTimeMap as it is, so rows bound
     * again later resume from their saved end times.
     */
    public void cancelAllTimers() {
        if(countDownMap==null){
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * This class calls only onFreshClick; onItemClick is left for the owner.
     */
    public interface OnItemClickListener {
        void onItemClick(HomeListModelV3.FixLineBean line);
        void onFreshClick();
    }



}
