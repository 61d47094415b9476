/*
 * Shows a mixed list of VoucherBase items in which each item's view type picks a voucher card (1)
 * or a title row (2). A card shows its amount, days left, spending threshold and details. Its
 * status button and colours follow isAvailable and available. In the usable state the button posts
 * a ShowHomeEvent on EventBus. A tap on the card body reaches the OnItemClickListener through
 * MyListener, and a tap on the details text expands or collapses it in place.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.model.VoucherBase;
import com.talbedor.app.model.VoucherModel;
import com.talbedor.app.utils.DataInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoucherListAdapter extends RecyclerView.Adapter {


    private LayoutInflater inflater;
    private List<VoucherBase> list;
    private Context mContext;

    public interface OnItemClickListener {
        void onClick(View v, VoucherModel vModel);
    }

    /**
     * Called directly by MyListener, so it must be set before any card body is tapped.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public VoucherListAdapter(Context mContext, List<VoucherBase> list) {
        this.list = list;
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null Context the parent's is used; the inflater is created once and reused for
        // later rows.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }
        // The type comes from the item's getViewType; any value other than 1 or 2 returns null.
        switch (viewType) {
            case 1:


                View view1 = inflater.inflate(R.layout.item_voucher2, parent, false);
                return new BodyViewHolder(view1);


            case 2:
                View view2 = inflater.inflate(R.layout.voucher_noable_layout, parent, false);
                return new NoableTitleViewHolder(view2);


        }
        return null;
    }

    @Override
    public long getItemId(int position) {

        // The id is the item's hashCode widened to long.
        return list.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, the default type from the superclass is returned.
        if (list.size() > 0) {
            return list.get(position).getViewType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof BodyViewHolder) {


            final BodyViewHolder bodyHolder = (BodyViewHolder) holder;
            // Only type 1 rows get a BodyViewHolder, so every type 1 item must be a VoucherModel
            // or this cast throws.
            final VoucherModel model = (VoucherModel) list.get(position);
            bodyHolder.tvreleaseMoney.setText("" + DataInfo.doubleToString(model.releaseMoney));
            if (!TextUtils.isEmpty(model.useDays)) {
                // "0" shows "今天到期" and "5" shows "还有 5天到期"; an empty or null useDays leaves
                // whatever text the recycled row held before.
                bodyHolder.tvTime.setText((model.useDays.equals("0") ? "今" : "还有 " + model.useDays) + "天到期");
            }
            bodyHolder.tvTitle.setText("" + model.redPacketName);
            // A richMoney of "0" means no threshold; "100" shows "满减券 满 100 元可用".
            if ("0".equals(model.richMoney)) {
                bodyHolder.tvrichMoney.setText("无门槛");
            } else {
                bodyHolder.tvrichMoney.setText("满减券 满 " + model.richMoney + " 元可用");
            }
            bodyHolder.tvdetailInfo.setText("" + model.typeIdName);
            // isAvailable 0 shows the status button, and available then chooses its text,
            // background and colours; an available value other than 0, 1 or 2 leaves the button as
            // the previous binding styled it.
            if (model.isAvailable == 0) {
                bodyHolder.tvavailable.setVisibility(View.VISIBLE);
                if (model.available == 0) { //可以使用的
                    bodyHolder.tvreleaseMoney.setTextColor(ContextCompat.getColor(mContext, R.color.ac_txt_color_fan));
                    bodyHolder.tvFlag.setTextColor(ContextCompat.getColor(mContext, R.color.ac_txt_color_fan));
                    bodyHolder.tvavailable.setText("去使用");
                    bodyHolder.tvavailable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_but8));
                    bodyHolder.tvavailable.setTextColor(ContextCompat.getColor(mContext, R.color.colortomato2));
                    bodyHolder.tvavailable.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap only posts a ShowHomeEvent(true) on the default EventBus;
                            // whichever subscribers are registered react to it.
                            EventBus.getDefault().post(new ShowHomeEvent(true));
                        }
                    });
                } else if (model.available == 1) { //已经使用的
                    bodyHolder.tvreleaseMoney.setTextColor(ContextCompat.getColor(mContext, R.color.textSaturation));
                    bodyHolder.tvFlag.setTextColor(ContextCompat.getColor(mContext, R.color.textSaturation));
                    bodyHolder.tvavailable.setText("已使用");
                    bodyHolder.tvavailable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_but9));
                    bodyHolder.tvavailable.setTextColor(ContextCompat.getColor(mContext, R.color.textSaturation));

                } else if (model.available == 2) {
                    //已经过期的
                    bodyHolder.tvreleaseMoney.setTextColor(ContextCompat.getColor(mContext, R.color.textSaturation));
                    bodyHolder.tvFlag.setTextColor(ContextCompat.getColor(mContext, R.color.textSaturation));
                    bodyHolder.tvavailable.setText("已过期");
                    bodyHolder.tvavailable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_but9));
                    bodyHolder.tvavailable.setTextColor(ContextCompat.getColor(mContext, R.color.textSaturation));
                }

            } else {
                // For any other isAvailable the button is hidden, and 2 greys the amount. The
                // isAvailable 0 branch makes the button visible again for a recycled row.
                bodyHolder.tvavailable.setVisibility(View.GONE);
                if (model.isAvailable == 2) {
                    bodyHolder.tvreleaseMoney.setTextColor(ContextCompat.getColor(mContext, R.color.textSaturation));
                    bodyHolder.tvFlag.setTextColor(ContextCompat.getColor(mContext, R.color.textSaturation));
                } else {
                    bodyHolder.tvreleaseMoney.setTextColor(ContextCompat.getColor(mContext, R.color.ac_txt_color_fan));
                    bodyHolder.tvFlag.setTextColor(ContextCompat.getColor(mContext, R.color.ac_txt_color_fan));
                }
            }


            // A new MyListener per binding carries this row's model, so a recycled card reports
            // its current voucher.
            bodyHolder.lay1.setOnClickListener(new MyListener(model));


            bodyHolder.tvdetailInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding replaces each ";" with a line break and allows 10 lines; the
                    // expanded text then has no ";", so the next tap restores typeIdName on one
                    // line. For example, "A;B" becomes "A\nB" and then "A;B" again.
                    String info = ((TextView) v).getText().toString();
                    if (info.indexOf(";") != -1) {
                        info = info.replaceAll(";", "\n");
                        bodyHolder.tvdetailInfo.setMaxLines(10);
                        bodyHolder.tvdetailInfo.setText(info);
                        bodyHolder.ivexpend.setImageResource(R.mipmap.aov);
                    } else {
                        bodyHolder.tvdetailInfo.setMaxLines(1);
                        bodyHolder.tvdetailInfo.setText(model.typeIdName);
                        bodyHolder.ivexpend.setImageResource(R.mipmap.aou);
                    }
                }
            });
        }

        // The title row shows only its fixed layout, so no data is bound to it.
        if (holder instanceof NoableTitleViewHolder) {
            NoableTitleViewHolder nHolder = (NoableTitleViewHolder) holder;
        }
    }


    /**
     * Looks up the card's views once, when the holder is created, so binding doesn't search the
     * view tree again.
     */
    public static class BodyViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final TextView tvreleaseMoney;   //减免金额
        public final TextView tvTime;               //有效期
        public final TextView tvTitle;              //标题
        public final TextView tvdetailInfo;         //详情
        public final TextView tvrichMoney;          //使用门槛
        public final LinearLayout lay1;
        public final TextView tvavailable;
        public final TextView tvFlag;
        public final ImageView ivexpend;

        public BodyViewHolder(View view) {
            super(view);

            tvreleaseMoney = (TextView) view.findViewById(R.id.tvreleaseMoney);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvdetailInfo = (TextView) view.findViewById(R.id.tvdetailInfo);
            tvrichMoney = (TextView) view.findViewById(R.id.tvrichMoney);
            lay1 = (LinearLayout) view.findViewById(R.id.lay1);
            tvavailable = (TextView) view.findViewById(R.id.tvavailable);
            tvFlag = (TextView) view.findViewById(R.id.tvFlag);
            ivexpend = (ImageView) view.findViewById(R.id.ivexpend);

            root = view;
        }
    }


    /**
     * The title row keeps only its root view.
     */
    public static class NoableTitleViewHolder extends RecyclerView.ViewHolder {
        public final View root;

        public NoableTitleViewHolder(View view) {
            super(view);
            root = view;
        }
    }

    /**
     * Passes the voucher captured at bind time, not a position, to the adapter's listener.
     */
    public class MyListener implements View.OnClickListener {
        VoucherModel vModel;

        public MyListener(VoucherModel vModel) {
            this.vModel = vModel;

        }

        @Override
        public void onClick(View v) {
            listener.onClick(v, vModel);


        }
    }
}
