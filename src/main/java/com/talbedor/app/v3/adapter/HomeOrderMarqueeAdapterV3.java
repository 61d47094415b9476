/*
 * Shows each HomeOrderListModelV3 as a marquee row with a caption, a value and a status text, all
 * chosen from the order's status. Tapping the row opens OrderDetailsActivityV3 for that order. The
 * caption and value pair is set first, and the status chain then overwrites it for one status, so
 * the two blocks must stay in this order.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.v3.activity.OrderDetailsActivityV3;
import com.talbedor.app.v3.bean.model.HomeOrderListModelV3;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

/**
 * 首页订单跑马灯
 */
public class HomeOrderMarqueeAdapterV3 extends CommonAdapter<HomeOrderListModelV3> {
    /**
     * Kept from the constructor so the click listener can build the intent and start the details
     * screen.
     */
    Context context;

    public HomeOrderMarqueeAdapterV3(Context context, int layoutId, List<HomeOrderListModelV3> data) {
        super(context, layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final HomeOrderListModelV3 model, int position) {
        TextView t_title = viewHolder.getView(R.id.tv_time);
        TextView t_title2 = viewHolder.getView(R.id.tv_time2);
        TextView state = viewHolder.getView(R.id.tv_state);
        RelativeLayout layout = viewHolder.getView(R.id.layout);
        // Status 7 pairs the distance caption with the order's distance. Every other status pairs
        // the expected-delivery caption with the receive time. That time is blanked when it is
        // empty, so a recycled row never shows another order's time.
        if (model.getStatus() == 7) {
            t_title2.setText("距离：");
            t_title.setText(model.getDistance());
        } else {
            t_title2.setText("预计送达：");
            if (!TextUtils.isEmpty(model.getReceiveTime())) {
                t_title.setText(model.getReceiveTime());
            } else {
                t_title.setText("");
            }

        }
        // Statuses 2, 3, 5, 6, 7 and 10 each get their own text, and any other value, for example
        // 4, falls to the generic in-progress text. Status 10 also replaces the caption set above
        // with a wait message and clears the value.
        if (model.getStatus() == 2) {
            state.setText("等待商家接单");
        } else if (model.getStatus() == 3) {//商家已接单
            state.setText("商家已接单");
        } else if (model.getStatus() == 5) {//骑手已接单
            state.setText("骑手已接单");
        } else if (model.getStatus() == 6) {//骑手到店
            state.setText("骑手已到店");
        } else if (model.getStatus() == 7) {//骑手配送中
            state.setText("骑手配送中");
        }  else if (model.getStatus() == 10) {//订单已超时
            state.setText("订单已超时");
            t_title2.setText("请耐心等待");
            t_title.setText("");
        } else {
            state.setText("订单进行中");
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id travels under the extra key "orderid".
                Intent intent = new Intent(context, OrderDetailsActivityV3.class);
                intent.putExtra("orderid", model.getId());
                context.startActivity(intent);
            }
        });


    }
}
