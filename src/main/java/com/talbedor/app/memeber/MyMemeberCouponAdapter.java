/*
 * Lists coupons, each showing its release amount, name and spending threshold, and reports a
 * tapped item's red packet id through OnItemClickListener. The list is held rather than copied,
 * and rows are inflated from newmemeber_coupon_item.
 */
package com.talbedor.app.memeber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;

import java.util.List;

public class MyMemeberCouponAdapter extends RecyclerView.Adapter<MyMemeberCouponAdapter.MyViewHolder1> {
    List<RechargeOrderBean.DataBean.RedpacketsBean> redpackets;
    private LayoutInflater inflater;
    private Context mContext;
    OnItemClickListener onItemClickListenter;
    public void setOnItemCliceListener(OnItemClickListener onItemClickListenter){
        this.onItemClickListenter=onItemClickListenter;
    }
    public interface OnItemClickListener{
        public void onclik(int id);
    }
    public MyMemeberCouponAdapter(Context context,List<RechargeOrderBean.DataBean.RedpacketsBean> list){
        mContext = context;
        redpackets = list;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder1 onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.newmemeber_coupon_item,viewGroup,false);
        return new MyViewHolder1(view);
    }
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final MyViewHolder1 viewHolder, final int i) {
        // The release amount is appended after the ¥ sign in its default string form, with no
        // formatting.
        viewHolder.money.setText("¥"+redpackets.get(i).getReleaseMoney());
        viewHolder.redName.setText(redpackets.get(i).getRedPacketName());
        int richMoney = redpackets.get(i).getRichMoney();
        // A threshold of 0 shows a no-threshold label; any other amount is embedded in the text,
        // e.g. 30 gives 满30可用.
        if (richMoney == 0){
            viewHolder.richTv.setText("无门槛");
        }else {
            viewHolder.richTv.setText("满"+richMoney+"可用");
        }
        // Click handlers are attached only while a listener is set, so rows bound before
        // setOnItemCliceListener get one only when they are bound again.
        if (onItemClickListenter!=null){
            viewHolder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At tap time the row is read from the list using the position captured at
                    // bind time.
                    onItemClickListenter.onclik(redpackets.get(i).getRedPacketId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return redpackets.size();
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView richTv;
        TextView redName;
        TextView money;
        LinearLayout ll;
        public MyViewHolder1(View itemView) {
            super(itemView);
            richTv = itemView.findViewById(R.id.richMoney);
            redName = itemView.findViewById(R.id.redPacketName);
            money = itemView.findViewById(R.id.money);
            ll = itemView.findViewById(R.id.ll);

        }
    }
}
