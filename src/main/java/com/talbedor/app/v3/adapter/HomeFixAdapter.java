/*
 * A RecyclerView adapter that shows one row per FixLineBean, each with a flipping marquee of the
 * line's member products. When isFirstLine is set, each row also shows a header, and type-27 lines
 * add a live countdown or a notice. Running timers and marquees are recorded in two SparseArrays
 * keyed by view hash codes, so the host can stop them all through cancelAllTimers and
 * cancelAllcountDownMapMarqueeView. Taps build a HomeDataItem from the line's type and url and go
 * through AppDataTypeJumpUtils. When a countdown finishes, it calls the listener's onFreshClick.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.v3.bean.model.HomeDataItem;
import com.talbedor.app.v3.bean.model.HomeFIxLineBean;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.xj.marqueeview.MarqueeView;

import java.util.List;

public class HomeFixAdapter extends RecyclerView.Adapter<HomeFixAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Decides whether rows show the header block and whether tapping a row navigates; it is read
     * at bind time and again at click time.
     */
    public boolean isFirstLine;
    List<HomeListModelV3.FixLineBean> data;
    /**
     * Keyed by each holder's tvTime1 hash code, so each holder has at most one slot.
     */
    private SparseArray<CountDownTimer> countDownMap;
    private SparseArray<MarqueeView> countDownMapMarqueeView;

    public HomeFixAdapter(Context context, List<HomeListModelV3.FixLineBean> data, boolean isFirstLine) {
        this.data = data;
        this.countDownMap = new SparseArray<>();
        this.countDownMapMarqueeView = new SparseArray<>();
        this.mContext = context;
        this.isFirstLine = isFirstLine;
    }
    /**
     * Swaps the list reference and the header flag, then redraws all rows. Running timers are not
     * cancelled here; each holder cancels its own timer when it is rebound.
     */
    public void setNewData( List<HomeListModelV3.FixLineBean> data,boolean isFirstLine) {
        this.isFirstLine=isFirstLine;
        this.data =data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with null data.
        return null == data ? 0 : data.size();
    }

    private int index = -1;
    /**
     * onItemClick is never called in this adapter; onFreshClick is called when a countdown reaches
     * zero.
     */
    public interface OnItemClickListener {
        void onItemClick(HomeListModelV3.FixLineBean lineBean);
        void onFreshClick();
    }
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final HomeFixAdapter.ViewHolder holder, final int position) {
        final HomeListModelV3.FixLineBean item = data.get(position);

        // A recycled holder may still own a timer from its previous item. Cancelling it stops that
        // timer from writing old digits into these views.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        // Stops and forgets only this holder's marquee from an earlier bind; other visible rows
        // keep flipping.
        if (this.countDownMapMarqueeView != null) {
            int size = this.countDownMapMarqueeView.size();
            for (int i = 0; i < size; i++) {
                MarqueeView marqueeView = this.countDownMapMarqueeView.get(this.countDownMapMarqueeView.keyAt(i));
                if (marqueeView != null && marqueeView == holder.marqueeView_product) {
                    marqueeView.stopFilp();
                }
            }
            this.countDownMapMarqueeView.remove(holder.marqueeView_product.hashCode());
        }

        // Only the first row shows the separator line.
        if (position == 0) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }

        if (isFirstLine) {
            // For scene 2, firstTitle is shown as text. For any other scene, firstTitle is passed
            // to Glide as an image source.
            if (item.getScene() == 2) {
                holder.tv_top_left.setText(item.getFirstTitle());
                holder.tv_top_left.setVisibility(View.VISIBLE);
                holder.iv_top_left.setVisibility(View.GONE);
            }else {
                Glide.with(mContext).load(item.getFirstTitle()).into(holder.iv_top_left);
                holder.tv_top_left.setVisibility(View.GONE);
                holder.iv_top_left.setVisibility(View.VISIBLE);
            }
            holder.tv_top_left1.setText(item.getSecondTitle());
            // Only type 27 uses the countdown area. State 1 shows the running clock; any other
            // state shows the notice text instead.
            if (item.getType() == 27) {//秒杀
                if (item.getState() == 1) {//秒杀中
                    if (holder.countDownTimer != null) {
                        holder.countDownTimer.cancel();
                    }
                    // The remaining time is in milliseconds and ticks once per 1000 ms. A zero or
                    // negative time starts no timer, but the time layout is still shown.
                    if (item.getTime() > 0) {
                        holder.countDownTimer = new CountDownTimer(item.getTime(), 1000) {
                            @Override
                            public void onTick(long l) {
                                // The split expects at least three colon-separated parts. For
                                // example, "01:02:03" puts 01, 02 and 03 into the three boxes.
                                String[] t = TimeUtil.getDateByTime(l).split(":");
                                holder.tvTime1.setText(t[0]);
                                holder.tvTime2.setText(t[1]);
                                holder.tvTime3.setText(t[2]);
                            }

                            @Override
                            public void onFinish() {
                                // At zero the boxes show 00, and the listener is asked to refresh
                                // so the line's new state can be loaded.
                                holder.tvTime1.setText("00");
                                holder.tvTime2.setText("00");
                                holder.tvTime3.setText("00");
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onFreshClick();//秒杀结束重新请求
                                }
                            }
                        }.start();
                        // Putting the timer under the same key overwrites the entry from this
                        // holder's earlier bind, whose timer was cancelled above.
                        countDownMap.put(holder.tvTime1.hashCode(), holder.countDownTimer);
                    }
                    holder.tv_kill.setVisibility(View.GONE);
                    holder.layoutTime.setVisibility(View.VISIBLE);
                } else {//未开始
                    holder.tv_kill.setText(item.getNotice());
                    holder.tv_kill.setVisibility(View.VISIBLE);
                    holder.layoutTime.setVisibility(View.GONE);
                    // A line that is not running must not keep a clock from an earlier bind
                    // ticking in hidden views.
                    if (holder.countDownTimer != null) {
                        holder.countDownTimer.cancel();
                    }
                }
            }else {
                holder.tv_kill.setVisibility(View.GONE);
                holder.layoutTime.setVisibility(View.GONE);
            }
            holder.tv_top_left1.setVisibility(View.VISIBLE);
            holder.layout_top_left.setVisibility(View.VISIBLE);
        } else {
            // Without the first-line flag, the whole header block is hidden.
            holder.tv_top_left1.setVisibility(View.GONE);
            holder.layout_top_left.setVisibility(View.GONE);
        }

        // Each bind builds a fresh product adapter from this line's members for the marquee.
        final HomeFixProductAdapter adapter = new HomeFixProductAdapter(mContext, R.layout.item_home_fix_productlist, item.getMembers());
        holder.marqueeView_product.setAdapter(adapter);
        holder.marqueeView_product.startFlip();
        // Registered after the removal above, so cancelAllcountDownMapMarqueeView can stop it later.
        countDownMapMarqueeView.put(holder.marqueeView_product.hashCode(), holder.marqueeView_product);

        adapter.setOnItemClickListener(new HomeFixProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeFIxLineBean item1) {
                // The jump uses the parent line's type and url, so every product in the marquee
                // leads to the same place whichever one is tapped.
                HomeDataItem homeDataItem = new HomeDataItem(-1,item.getType(),item.getUrl());
                AppDataTypeJumpUtils.handleHomeDataJump(mContext, homeDataItem);
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the tap happens, so a later setNewData call changes
                // whether rows navigate.
                if (isFirstLine){
                    HomeDataItem homeDataItem = new HomeDataItem(-1,item.getType(),item.getUrl());
                    AppDataTypeJumpUtils.handleHomeDataJump(mContext, homeDataItem);
                }
            }
        });

    }


    @Override
    public HomeFixAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_fix_top, viewGroup, false);
        return new HomeFixAdapter.ViewHolder(view);
    }


    /**
     * Its fields are filled by ButterKnife in the constructor. It also holds the countdown
     * currently driving this row's time boxes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_top_left1)
        TextView tv_top_left1;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.marqueeView_product)
        MarqueeView marqueeView_product;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.Layout_times)
        LinearLayout layoutTime;

        @BindView(R.id.tv_top_left)
        TextView tv_top_left;
        @BindView(R.id.tv_kill)
        TextView tv_kill;
        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_time3)
        TextView tvTime3;

        @BindView(R.id.iv_top_left)
        ImageView iv_top_left;
        @BindView(R.id.layout_top_left)
        LinearLayout layout_top_left;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        CountDownTimer countDownTimer;

    }

    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // Entries stay in the map after cancelling, so a later call cancels the same timers again.
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Stops flipping without clearing the map; the next bind of a holder replaces its entry.
     */
    public void cancelAllcountDownMapMarqueeView() {
        if (countDownMapMarqueeView == null) {
            return;
        }
        // Each recorded marquee is stopped; entries with null values are skipped.
        int size = countDownMapMarqueeView.size();
        for (int i = 0; i < size; i++) {
            MarqueeView marqueeView = countDownMapMarqueeView.get(countDownMapMarqueeView.keyAt(i));
            if (marqueeView != null) {
                marqueeView.stopFilp();
            }
        }
    }
}
