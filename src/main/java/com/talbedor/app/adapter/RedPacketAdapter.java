/*
 * Shows red packets as coupon cards: the released amount as a whole number after a ¥ sign, the
 * packet name, and a scope label chosen by packet type. Rows are inflated once with the inflater
 * made from the given context and rebound from mList by position.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.model.RedPacketsModel;

import java.text.DecimalFormat;
import java.util.List;

public class RedPacketAdapter extends RecyclerView.Adapter<RedPacketAdapter.MyViewHolder> {
    private Context mContext;
    private List<RedPacketsModel> mList;
    private LayoutInflater inflater;

    public RedPacketAdapter(Context mContext, List<RedPacketsModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached to it, so RecyclerView adds the view itself
        // and the parent's layout params apply.
        View view = inflater.inflate(R.layout.newmemeber_coupon_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // The pattern "0" keeps no decimals and rounds with DecimalFormat's default half-even
        // mode, so 9.6 shows ¥10, 12.5 shows ¥12 and 13.5 shows ¥14.
        DecimalFormat df = new DecimalFormat("0");
        myViewHolder.money.setText("¥" + df.format(mList.get(i).getReleaseMoney()));
        myViewHolder.redName.setText(mList.get(i).getRedPacketName());
        // Types 0 to 5 map to a scope label; any other type sets no text and leaves whatever the
        // view showed before.
        switch (mList.get(i).getRedPacketType()) {
            case 0:
                myViewHolder.richTv.setText("全场通用");
                break;
            case 1:
                myViewHolder.richTv.setText("指定店铺");
                break;
            case 2:
                myViewHolder.richTv.setText("指定分类");
                break;
            case 3:
                myViewHolder.richTv.setText("指定商品");
                break;
            case 4:
                myViewHolder.richTv.setText("指定仓库");
                break;
            case 5:
                myViewHolder.richTv.setText("配送专用");
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView richTv, redName, money;
        LinearLayout ll;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            richTv = itemView.findViewById(R.id.richMoney);
            redName = itemView.findViewById(R.id.redPacketName);
            money = itemView.findViewById(R.id.money);
            ll = itemView.findViewById(R.id.ll);
        }
    }
}
