/*
 * Shows red-packet coupons as cards. The amount's font size shrinks as its formatted text gets
 * longer. A claim button is enabled only for packets whose state allows claiming. Taps on that
 * button go through MyListener to one OnItemClicksListener, together with the packet they belong
 * to.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.model.DoubleElevenModel;
import com.talbedor.app.utils.DataInfo;

import java.util.List;

public class DoublesTicketAdapter extends BaseQuickAdapter<DoubleElevenModel.Item3Bean.DoubleElevenRedPacketListBean, BaseViewHolder> {
    private Context mContext;
    public DoublesTicketAdapter.OnItemClicksListener listener;

    public void setOnItemClicksListener(DoublesTicketAdapter.OnItemClicksListener listener) {
        this.listener = listener;
    }


    public DoublesTicketAdapter(Context context, List<DoubleElevenModel.Item3Bean.DoubleElevenRedPacketListBean> data) {
        super(R.layout.item_doubles_ticket, data);
        this.mContext = context;
        // Stable ids let RecyclerView match rows across data changes, which is what drives
        // getItemId here.
        setHasStableIds(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoubleElevenModel.Item3Bean.DoubleElevenRedPacketListBean item) {
        helper.setText(R.id.tvName, "" + item.getRedPacketName())
                .setText(R.id.tvType, "" + item.getRedPacketType()).setText(R.id.tvName, "" + item.getRedPacketName());
        TextView textView = helper.getView(R.id.tvDoGetTickets);
        ImageView img_status = helper.getView(R.id.ivRedPacketState);
        TextView tv_Money = helper.getView(R.id.tvMoney);
        // The formatted string is used only to pick a font size. The TextView below shows the raw
        // value concatenated to a string.
        String str = DataInfo.doubleToStringEnd(item.getReleaseMoney());

        tv_Money.setText("" + item.getReleaseMoney());
        // Lengths 1 to 4 map to 40, 30, 20 and 15; anything longer gets 10. For example, a
        // formatted "100" has length 3 and gets size 20.
        if (str.length() == 1) {
            tv_Money.setTextSize(40);
        } else if (str.length() == 2) {
            tv_Money.setTextSize(30);
        } else if (str.length() == 3) {
            tv_Money.setTextSize(20);
        } else if (str.length() == 4) {
            tv_Money.setTextSize(15);
        } else {
            tv_Money.setTextSize(10);
        }

        //是否可领取
        if (item.isRedPacketState()) {
            img_status.setVisibility(View.GONE);
            textView.setEnabled(true);
            textView.setOnClickListener(new MyListener(item));
        } else {
            img_status.setVisibility(View.VISIBLE);
            textView.setEnabled(false);
        }
    }

    public class MyListener implements View.OnClickListener {
        DoubleElevenModel.Item3Bean.DoubleElevenRedPacketListBean vModel;

        public MyListener(DoubleElevenModel.Item3Bean.DoubleElevenRedPacketListBean model) {
            this.vModel = model;
        }

        @Override
        public void onClick(View v) {
            // Calls listener with no null check, so setOnItemClicksListener must be called before
            // a claim button can be tapped.
            listener.onClick(v, vModel);
        }
    }

    public interface OnItemClicksListener {
        void onClick(View v, DoubleElevenModel.Item3Bean.DoubleElevenRedPacketListBean model);
    }
}
