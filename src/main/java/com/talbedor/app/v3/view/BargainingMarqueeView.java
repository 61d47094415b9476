/*
 * Scrolls a RecyclerView of bargain records slowly and without end while it is attached to a
 * window. onAttachedToWindow sets isStart and calls init, which makes a Handler and, if none
 * exists, a worker thread. The worker posts message 1 every 100 ms, and the handler then scrolls 5
 * px. stopMarquee, which also runs on detach, clears isStart and the thread field, and that ends
 * the loop. InnerAdapter binds each record and repeats the list through position % size once it
 * holds 4 or more.
 */
package com.talbedor.app.v3.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.BargainingDetailsModelV3;

import java.util.List;

/**
 * 类简介：砍价滚动理：例如"**刚刚砍掉了**元"
 */
public class BargainingMarqueeView extends RecyclerView {

    Handler mHandler;
    /**
     * Volatile so the worker sees a reset; the loop exits once this field no longer refers to that
     * worker.
     */
    volatile Thread thread = null;
    boolean isStart = false;

    public BargainingMarqueeView(Context context) {
        super(context);
    }

    public BargainingMarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BargainingMarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes a new Handler on every call, bound to the calling thread's Looper, but builds a new
     * thread only when the field is null.
     */
    private void init() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // RecyclerView ignores any axis its layout manager cannot scroll.
                        scrollBy(5, 5); //滚动宽度宽一点
                        break;
                }
            }
        };
        // Captured locally so the thread keeps posting to the handler it started with, even if
        // mHandler is later replaced.
        final Handler handler = mHandler;
        if (thread == null) {
            thread = new Thread() {
                @Override
                public void run() {
                    while (isStart && BargainingMarqueeView.this.thread == this) {
                        try {
                            Thread.sleep(100); //睡眠时间即滚动时间，单位毫秒
                        } catch (InterruptedException e) {
                            // An interrupt is only printed; the loop goes on and still posts.
                            e.printStackTrace();
                        }
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.sendToTarget();
                    }
                    // Clears mHandler only if a later init has not replaced it.
                    if (mHandler == handler) {
                        mHandler = null; //把handler置为空，让gc回收
                    }
                }
            };
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Must be set before the thread starts, or its loop exits at once.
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
        // A thread in mid-sleep still posts one more scroll before it rechecks and exits.
        isStart = false;
        thread = null;
    }

    public static class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.MarqueHolder> {
        private List<BargainingDetailsModelV3.BargainRecordDtosBean> mData;
        private Context mContext;
        private int size;
        private LayoutInflater mLayoutInflater;

        public InnerAdapter(Context context, List<BargainingDetailsModelV3.BargainRecordDtosBean> data) {
            mData = data;
            // The count is fixed here; later changes to the list are not reflected in it.
            size = data.size();
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public MarqueHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = mLayoutInflater.inflate(R.layout.item_buddy_list, parent, false);
            InnerAdapter.MarqueHolder marqueHolder = new MarqueHolder(inflate);
            return marqueHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MarqueHolder holder, int position) {
            // Repeats the list: with 6 records, position 13 binds record 1.
            BargainingDetailsModelV3.BargainRecordDtosBean model = mData.get(position % size);
            if (!TextUtils.isEmpty(model.getUserIcon()))
                Glide.with(mContext).load(model.getUserIcon()).into(holder.imTx);
            if (!TextUtils.isEmpty(model.getUserName()))
                holder.tv_name.setText(model.getUserName());
            else
                holder.tv_name.setText("");
            if (!TextUtils.isEmpty(model.getCreateTime()))
                holder.tv_time.setText(model.getCreateTime());
            else
                holder.tv_time.setText("");
            // A price of zero or less is shown as 0.
            if (model.getPrice() > 0){
                holder.tv_price.setText("砍掉"+model.getPrice()+"元");
            }
            else {
                holder.tv_price.setText("砍掉0元");
            }
        }

        @Override
        public int getItemCount() {
            // 数据少于4条时按实际数据长度来；
            //　不少于4条时返回Integer.MAX_VALUE，实现循环滚动；
            return size >= 4 ? Integer.MAX_VALUE : size;
        }

        static class MarqueHolder extends RecyclerView.ViewHolder {
            ImageView imTx;
            TextView tv_name;
            TextView tv_price;
            TextView tv_time;

            public MarqueHolder(View itemView) {
                super(itemView);
                imTx = itemView.findViewById(R.id.im_tx);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_price = itemView.findViewById(R.id.tv_price);
                tv_time = itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
