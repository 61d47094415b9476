/*
 * Binds each group-buy order record to a row of the item_collorder layout and passes taps on the
 * row's three action texts to one listener set by the host. convert fills the product name, buy
 * count and price, loads the shop and product logos with Glide, then uses the record's current
 * state to pick the status text, its colour and which actions and price row show. Each action view
 * gets its own MyListener holding the row's record, so the host receives the tapped view plus the
 * record and tells the actions apart by the view. The listener field is read when the tap happens,
 * not when the row is bound.
 */
package com.talbedor.app.collage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.collage.model.CollOrderModel;

import java.util.List;

public class CollOrderAdapter extends BaseQuickAdapter<CollOrderModel.DataBean, BaseViewHolder> {

    /**
     * Kept from the constructor and used for the Glide loads and the colour lookups in convert.
     */
    public Context mContext;

    /**
     * Receives the tapped action view and the record of the row it belongs to.
     */
    public interface OnItemClickListener {
        void onClick(View view, CollOrderModel.DataBean data);
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The row layout is fixed here; data is the initial row list handed to BaseQuickAdapter.
     */
    public CollOrderAdapter(Context context, List<CollOrderModel.DataBean> data) {
        super(R.layout.item_collorder, data);
        this.mContext = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, CollOrderModel.DataBean data) {

        // The empty-string prefix turns the values into text for setText; the buy count gets an x
        // prefix, so 3 becomes x3.
        helper.setText(R.id.tvProName, "" + data.getProductName())
                .setText(R.id.tvBugNum, "x" + data.getBuyNum())
                .setText(R.id.tvProPrice, "" + data.getGroupPrice());
        ImageView ivshopLogo = helper.getView(R.id.ivshopLogo);
        Glide.with(mContext).load(data.getShopLogo())
                .into(ivshopLogo);
        TextView tvOrdState = helper.getView(R.id.tvOrderState);
        TextView tvRead = helper.getView(R.id.tvread);
        TextView tvinvite = helper.getView(R.id.tvinvite);
        TextView tvagain = helper.getView(R.id.tvagain);
        ImageView ivProLogo = helper.getView(R.id.ivProLogo);
        Glide.with(mContext).load(data.getProductLogo()).into(ivProLogo);
        LinearLayout layProPrice = helper.getView(R.id.layProPrice);
        // State 0 shows the in-progress text with the remaining count (remainNum 2 puts 2 into
        // it), shows view and invite, and hides again. States 1 and 2 hide invite and show again,
        // and only state 2 hides the price row. Any other value changes none of these views, so
        // they keep what an earlier bind set on this recycled holder.
        if (data.getCurrentState() == 0) {

            tvOrdState.setText("拼团中，差" + data.getRemainNum() + "人");
            tvOrdState.setTextColor(ContextCompat.getColor(mContext, R.color.colortomato2));
            tvRead.setVisibility(View.VISIBLE);
            tvinvite.setVisibility(View.VISIBLE);
            tvagain.setVisibility(View.GONE);
            layProPrice.setVisibility(View.VISIBLE);
        } else if (data.getCurrentState() == 1) {
            tvOrdState.setText("拼团成功");
            tvOrdState.setTextColor(ContextCompat.getColor(mContext, R.color.colorgreen));
            tvRead.setVisibility(View.VISIBLE);
            tvinvite.setVisibility(View.GONE);
            tvagain.setVisibility(View.VISIBLE);
            layProPrice.setVisibility(View.VISIBLE);
        } else if (data.getCurrentState() == 2) {
            tvOrdState.setText("拼团失败");
            tvOrdState.setTextColor(ContextCompat.getColor(mContext, R.color.colortomato2));
            tvRead.setVisibility(View.VISIBLE);
            tvinvite.setVisibility(View.GONE);
            tvagain.setVisibility(View.VISIBLE);
            layProPrice.setVisibility(View.GONE);

        }

        // A new listener on every bind ties each view to the current record and replaces the one
        // left from the row this holder showed before.
        tvRead.setOnClickListener(new MyListener(data));
        tvinvite.setOnClickListener(new MyListener(data));
        tvagain.setOnClickListener(new MyListener(data));


    }


    /**
     * Carries one row's record so the adapter-wide listener can be told which row was tapped.
     */
    public class MyListener implements View.OnClickListener {
        CollOrderModel.DataBean itemmodel;

        public MyListener(CollOrderModel.DataBean itemmodel) {
            this.itemmodel = itemmodel;

        }

        @Override
        public void onClick(View v) {
            // Forwards to whatever listener the adapter holds at tap time.
            listener.onClick(v, itemmodel);
        }

    }

}
