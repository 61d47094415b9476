/*
 * Lists red packets with their release amount, name and spending threshold, inflating rows from
 * memeber_coupon_item. The list is held rather than copied. Each bind reads the item at the given
 * position from the list and writes only text, so no per-row state carries over between items.
 */
package com.talbedor.app.memeber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;

import java.util.List;

public class MyRedPacketsAdapter extends RecyclerView.Adapter<MyRedPacketsAdapter.MyViewHolder1> {
    List<MemeberInfoBean.DataBean.RedpacketsBean> redpackets;
    private LayoutInflater inflater;
    private Context mContext;
    OnItemClickListener onItemClickListenter;
    public void setOnItemCliceListener(OnItemClickListener onItemClickListenter){
        this.onItemClickListenter=onItemClickListenter;
    }
    public interface OnItemClickListener{
        public void onclik();
    }
    public MyRedPacketsAdapter(Context context,List<MemeberInfoBean.DataBean.RedpacketsBean> list){
        mContext = context;
        redpackets = list;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder1 onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.memeber_coupon_item,viewGroup,false);
        return new MyViewHolder1(view);
    }
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final MyViewHolder1 viewHolder, final int i) {
      // The release amount follows the ¥ sign in its default string form, with no formatting.
      viewHolder.money.setText("¥"+redpackets.get(i).getReleaseMoney());
      viewHolder.redName.setText(redpackets.get(i).getRedPacketName());
      int richMoney = redpackets.get(i).getRichMoney();
        // A threshold of 0 shows a no-threshold label; any other amount is embedded in the text,
        // e.g. 20 gives 满20可用.
        if (richMoney == 0){
            viewHolder.richTv.setText("无门槛");
        }else {
            viewHolder.richTv.setText("满"+richMoney+"可用");
        }
        if (onItemClickListenter!=null){
        }
    }

    @Override
    public int getItemCount() {
        return redpackets.size();
    }

    /**
     * Holds the three views found once per inflated memeber_coupon_item layout, so binding only
     * sets their text.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView richTv;
        TextView redName;
        TextView money;
        public MyViewHolder1(View itemView) {
            super(itemView);
            richTv = itemView.findViewById(R.id.richMoney);
            redName = itemView.findViewById(R.id.redPacketName);
            money = itemView.findViewById(R.id.money);
        }
    }
}
