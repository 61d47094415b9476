/*
 * Shows a list of coupons as cards, each with its name, amount, spending threshold, days until
 * expiry and a detail line. Each card is styled by its state: 0 can be claimed, 1 is already
 * claimed and 2 is sold out. Only a state-0 card forwards taps, passing its red packet id to the
 * OnItemClickListener given through setOnItemCliceListener, so that listener has to be set before
 * such a card is tapped. Tapping the detail line toggles it between its raw text and one entry per
 * line.
 */
package com.talbedor.app.memeber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.utils.DataInfo;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.MyViewHolder1> {
    List<CouponBean.DataBean.RedpacketsBean> redpackets;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Set through setOnItemCliceListener and called with the red packet id of a tapped claimable
     * card.
     */
    OnItemClickListener onItemClickListenter;
    public void setOnItemCliceListener(OnItemClickListener onItemClickListenter){
        this.onItemClickListenter=onItemClickListenter;
    }
    public interface OnItemClickListener{
        public void onclik(int redId);
    }
    /**
     * The list is held, not copied, so changes to it show once the caller notifies the adapter.
     */
    public MyCouponAdapter(Context context,List<CouponBean.DataBean.RedpacketsBean> list){
        mContext = context;
        redpackets = list;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder1 onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_voucher2,viewGroup,false);
        return new MyViewHolder1(view);
    }
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final MyViewHolder1 viewHolder, int i) {
        // The id and typeIdName are captured as finals for the click listeners created below,
        // which run after this bind call has returned.
        final CouponBean.DataBean.RedpacketsBean redpacketsBean = redpackets.get(i);
        final int id =  redpacketsBean.getRedPacketId();
        String redPacketName = redpacketsBean.getRedPacketName();
        int richMoney = redpacketsBean.getRichMoney();
        int useDays = redpacketsBean.getUseDays();

        int state = redpacketsBean.getState();
        final String typeIdName = redpacketsBean.getTypeIdName();
        viewHolder.tvTitle.setText(redPacketName);
        // The release amount is formatted by DataInfo.doubleToString before display.
        viewHolder.tvreleaseMoney.setText(""+ DataInfo.doubleToString(redpacketsBean.getReleaseMoney()));
        // A useDays of 0 shows a single-character label; otherwise the count is embedded in the
        // text, e.g. 3 gives 还有 3 天到期.
        viewHolder.tvTime.setText(useDays == 0? "今":"还有 "+useDays+" 天到期");
        // A threshold of 0 shows a no-threshold label; otherwise the amount is embedded in the
        // text, e.g. 100 gives 满100可用.
        if (richMoney == 0){
            viewHolder.tvrichMoney.setText("无门槛");
        }else {
            viewHolder.tvrichMoney.setText("满"+ richMoney+"可用");
        }
        viewHolder.tvdetailInfo.setText(typeIdName);

        viewHolder.lay1.setOnClickListener(null);
        if (state == 0){
            viewHolder.tvFlag.setTextColor(ContextCompat.getColor(mContext,R.color.ac_txt_color_fan));
            viewHolder.tvreleaseMoney.setTextColor(ContextCompat.getColor(mContext,R.color.ac_txt_color_fan));
            viewHolder.tvavailable.setText("领取");
            viewHolder.tvavailable.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_but8));
            viewHolder.tvavailable.setTextColor(ContextCompat.getColor(mContext,R.color.colortomato2));
            // Only state 0 (claimable) sets a click listener. It is cleared before this branch, so
            // a recycled holder does not keep an earlier item's listener and id.
            viewHolder.lay1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListenter.onclik(id);
                }
            });
        }else if (state == 1){
            viewHolder.tvreleaseMoney.setTextColor(ContextCompat.getColor(mContext,R.color.textSaturation));
            viewHolder.tvFlag.setTextColor(ContextCompat.getColor(mContext,R.color.textSaturation));

            viewHolder.tvavailable.setText("已领取");
            viewHolder.tvavailable.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_but9));
            viewHolder.tvavailable.setTextColor(ContextCompat.getColor(mContext,R.color.textSaturation));
        }else if (state == 2){
            viewHolder.tvreleaseMoney.setTextColor(ContextCompat.getColor(mContext,R.color.textSaturation));
            viewHolder.tvFlag.setTextColor(ContextCompat.getColor(mContext,R.color.textSaturation));

            viewHolder.tvavailable.setText("已抢光");
            viewHolder.tvavailable.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_but9));
            viewHolder.tvavailable.setTextColor(ContextCompat.getColor(mContext,R.color.textSaturation));
        }
        // Toggles between the collapsed one-line text and the expanded one-item-per-line list
        viewHolder.tvdetailInfo.setOnClickListener(new View.OnClickListener() {
              @Override
             public void onClick(View v) {
                String  detailInfo = ((TextView)v).getText().toString();
                  // A semicolon in the current text marks the collapsed form, because expanding
                  // replaces every ';' with a newline. For example, typeIdName 'A;B' becomes
                  // 'A\nB' with up to 10 lines on the first tap, and the next tap finds no ';' and
                  // restores 'A;B' on one line. A typeIdName with no ';' always takes the collapse
                  // branch.
                  if (detailInfo.indexOf(";")!=-1){
                      detailInfo  = detailInfo.replaceAll(";","\n");
                      viewHolder.tvdetailInfo.setMaxLines(10);
                      viewHolder.tvdetailInfo.setText(detailInfo);
                      viewHolder.ivexpend.setImageResource(R.mipmap.aov);
                  }else {
                      viewHolder.tvdetailInfo.setMaxLines(1);
                      // Restores the text from the captured typeIdName rather than rebuilding it
                      // from the displayed text.
                      viewHolder.tvdetailInfo.setText(typeIdName);
                      viewHolder.ivexpend.setImageResource(R.mipmap.aou);
                  }

              }
          });
    }

    @Override
    public int getItemCount() {
        return redpackets.size();
    }

    /**
     * Caches the card's views once per inflated item_voucher2 layout, so binding does no lookups.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView tvreleaseMoney;
        TextView tvTitle;
        TextView tvrichMoney;
        TextView tvTime;
        TextView tvdetailInfo;
        LinearLayout lay1;
        TextView tvavailable;
        TextView tvFlag;
        ImageView ivexpend;
        public MyViewHolder1(View itemView) {
            super(itemView);
            tvreleaseMoney = itemView.findViewById(R.id.tvreleaseMoney);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvrichMoney =itemView.findViewById(R.id.tvrichMoney);
            tvTime =itemView.findViewById(R.id.tvTime);
            tvdetailInfo =itemView.findViewById(R.id.tvdetailInfo);
            lay1 = itemView.findViewById(R.id.lay1);
            tvavailable =itemView.findViewById(R.id.tvavailable);
            tvFlag =itemView.findViewById(R.id.tvFlag);
            ivexpend =itemView.findViewById(R.id.ivexpend);


        }
    }
}
