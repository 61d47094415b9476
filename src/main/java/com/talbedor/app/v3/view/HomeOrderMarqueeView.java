/*
 * Scrolls a RecyclerView of active orders by 20 px every 2 seconds while running, using a worker
 * thread that posts message 1 to a Handler. onAttachedToWindow and startMarquee both call
 * stopMarquee first, then set isStart, call init and start the new thread. stopMarquee, which also
 * runs on detach, makes the old loop exit. InnerAdapter shows each order's status and timing,
 * repeats the list through position % size once it holds 2 or more, and opens the order's details
 * screen on tap.
 */
package com.talbedor.app.v3.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.v3.activity.OrderDetailsActivityV3;
import com.talbedor.app.v3.bean.model.HomeOrderListModelV3;

import java.util.List;

/**
 * 类简介：首页滚动理：
 */
public class HomeOrderMarqueeView extends RecyclerView {

    Handler mHandler;
    /**
     * Volatile so the running loop sees a reset and exits once this field no longer refers to its
     * thread.
     */
    volatile Thread thread = null;
    boolean isStart = false;

    public HomeOrderMarqueeView(Context context) {
        super(context);
    }

    public HomeOrderMarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeOrderMarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates a fresh Handler on each call; a new thread is built only when the field is null,
     * which stopMarquee ensures before each start.
     */
    private void init() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // RecyclerView ignores any axis its layout manager cannot scroll.
                        scrollBy(20, 20); //滚动宽度宽一点
                        break;
                }
            }
        };
        // Captured so each thread posts to its own handler, even after mHandler is replaced.
        final Handler handler = mHandler;
        if (thread == null) {
            thread = new Thread() {
                @Override
                public void run() {
                    while (isStart && HomeOrderMarqueeView.this.thread == this) {
                        try {
                            Thread.sleep(2000); //睡眠时间即滚动时间，单位毫秒
                        } catch (InterruptedException e) {
                            // An interrupt is only printed; the loop still posts and rechecks.
                            e.printStackTrace();
                        }
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.sendToTarget();
                    }
                        // Runs when the loop exits, even if a newer init has set mHandler; the
                        // newer thread still posts through its own captured handler.
                        mHandler = null; //把handler置为空，让gc回收
                }
            };
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the field first makes any earlier thread fail its identity check and lets init
        // build a new thread, so each start() gets a fresh one.
        stopMarquee();
        isStart = true;
        init();
        thread.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMarquee();
    }


    public void stopMarquee() {
        isStart = false;
        // A thread in mid-sleep still posts one more scroll before it exits.
        thread = null;
    }

    /**
     * Can be called while a loop is running; the old thread exits after its current sleep.
     */
    public void startMarquee(){
        stopMarquee();
        isStart=true;
        init();
        thread.start();
    }

    public static class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.MarqueHolder> {
        private List<HomeOrderListModelV3> mData;
        private Context mContext;
        private int size;
        private LayoutInflater mLayoutInflater;

        public InnerAdapter(Context context, List<HomeOrderListModelV3> data) {
            mData = data;
            // The size is fixed here, and the list is not re-read for the count.
            size = data.size();
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public MarqueHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = mLayoutInflater.inflate(R.layout.item_home_order_list, parent, false);
            InnerAdapter.MarqueHolder marqueHolder = new MarqueHolder(inflate);
            return marqueHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MarqueHolder holder, int position) {
            // Repeats the list: with 3 orders, position 7 binds order 1.
            final HomeOrderListModelV3 item = mData.get(position % size);
            // Status 7 shows the distance in km; every other status shows the expected delivery
            // time, or a blank if there is none.
            if (item.getStatus() == 7) {
                holder.tv_time2.setText("距离：");
                holder.tv_time.setText(item.getDistance() + "km");
            } else {
                holder.tv_time2.setText("预计送达：");

                if (!TextUtils.isEmpty(item.getReceiveTime()))
                    holder.tv_time.setText(item.getReceiveTime());
                else
                    holder.tv_time.setText("");
            }
            // Status 10 overrides both time labels set above, so this block must follow that one;
            // unknown statuses fall through to the generic text.
            if (item.getStatus() == 2) {
                holder.tv_state.setText("等待商家接单");

            } else if (item.getStatus() == 3) {
                holder.tv_state.setText("商家已接单");

            } else if (item.getStatus() == 5) {
                holder.tv_state.setText("骑手已接单");

            } else if (item.getStatus() == 6) {
                holder.tv_state.setText("骑手已到店");

            } else if (item.getStatus() == 7) {
                holder.tv_state.setText("骑手配送中");

            } else if (item.getStatus() == 10) {
                holder.tv_state.setText("订单已超时");
                holder.tv_time2.setText("请耐心等待");
                holder.tv_time.setText("");
            } else {
                holder.tv_state.setText("订单进行中");

            }
            // Each bind sets a new listener that captures this item and passes its id as the
            // orderid extra.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailsActivityV3.class);
                    intent.putExtra("orderid",item.getId());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // 数据少于2条时按实际数据长度来；
            //　不少于2条时返回Integer.MAX_VALUE，实现循环滚动；
            return size >= 2 ? Integer.MAX_VALUE : size;
        }

        /**
         * Caches the four views looked up from item_home_order_list.
         */
        static class MarqueHolder extends RecyclerView.ViewHolder {
            TextView tv_state;
            TextView tv_time2;
            TextView tv_time;
            RelativeLayout layout;

            public MarqueHolder(View itemView) {
                super(itemView);
                tv_state = itemView.findViewById(R.id.tv_state);
                tv_time2 = itemView.findViewById(R.id.tv_time2);
                tv_time = itemView.findViewById(R.id.tv_time);
                layout = itemView.findViewById(R.id.layout);
            }
        }
    }
}
