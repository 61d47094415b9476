/*
 * Shows recharge card options and tracks which one is selected, with the first card selected at
 * start. Each row shows the price, a daily average, a duration chosen from serviceLife and an
 * optional label. The selected row uses the recharge_bg1 background and rechargerTv1 colors, and
 * the others use recharge_bg and rechargerTv2. A tap moves the selection, rebinds every row and
 * passes the card id to OnItemClickListener. Binding card 0 while it is selected posts an EventId
 * with its id on the default EventBus.
 */
package com.talbedor.app.memeber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyRechargeTypeAdapter extends RecyclerView.Adapter<MyRechargeTypeAdapter.MyViewHolder1> {
    List<RechargeTypeBean.DataBean.CardsBean> cards;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Holds one flag per card, matched to cards by index; after construction and after each tap at
     * most one flag is true. Its length is fixed at construction, so the cards list must keep that
     * size.
     */
    private List<Boolean> isClicks;

    public interface OnItemClickListener{
        public void onclik(int cardId);
    }
    OnItemClickListener onItemClickListenter;
    public void setOnItemCliceListener(OnItemClickListener onItemClickListenter){
        this.onItemClickListenter=onItemClickListenter;
    }

    public MyRechargeTypeAdapter(Context context,List<RechargeTypeBean.DataBean.CardsBean> list){
        mContext = context;
        cards = list;
        inflater= LayoutInflater.from(context);
        isClicks = new ArrayList<>();
        // An empty list leaves no flags and no selection.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
    }

    @Override
    public MyViewHolder1 onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.recharge_item,viewGroup,false);
        return new MyViewHolder1(view);
    }
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final MyViewHolder1 viewHolder, int i) {
        final RechargeTypeBean.DataBean.CardsBean cardsBean = cards.get(i);
        double avg_price = cardsBean.getAvg_price();
        final int id = cardsBean.getId();
        String label = cardsBean.getLabel();
        int serviceLife = cardsBean.getServiceLife();
        double price = cardsBean.getPrice();

        viewHolder.totalPrice.setText(""+price);

        viewHolder.everyPrice.setText(avg_price+"元/天");

        // serviceLife codes 1 to 5 pick the duration text; any other value leaves openTime as the
        // holder last showed it.
        if (serviceLife == 1){
            viewHolder.openTime.setText("开通一个月");
        }else if (serviceLife == 2){
            viewHolder.openTime.setText("开通三个月");
        }else if (serviceLife == 3){
            viewHolder.openTime.setText("开通半年");
        }else if (serviceLife == 4){
            viewHolder.openTime.setText("开通一年");
        }else if (serviceLife == 5){
            viewHolder.openTime.setText("开通终身");
        }

        // The LeanTextView label is hidden when label is null or empty.
        if (TextUtils.isEmpty(label)){
            viewHolder.lTextview.setVisibility(View.GONE);
        }else {
            viewHolder.lTextview.setVisibility(View.VISIBLE);
            viewHolder.lTextview.setText(label);
        }
        // Rows get a tap handler only if the listener was set before they were bound.
        if (onItemClickListenter!=null){
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position instead of the bind-time index, so the
                    // flag matches where the row is at tap time.
                    int position = viewHolder.getLayoutPosition();
                    for (int i = 0; i < isClicks.size();i++){
                        isClicks.set(i,false);
                    }
                    isClicks.set(position, true);
                    // Rebinding every row repaints the previously selected row with the unselected
                    // style.
                    notifyDataSetChanged();

                    onItemClickListenter.onclik(id);
                }
            });
        }

        if (isClicks.get(i)) {

            // Announce the first card while it is the selected one
            if (i == 0){
                // This runs on every rebind of card 0 while it is selected, so the event is posted
                // again on the first layout and after each tap that leaves card 0 selected.
                EventBus.getDefault().post(new EventId(cards.get(0).getId()));
            }
            viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.recharge_bg1));
            viewHolder.everyPrice.setTextColor(ContextCompat.getColor(mContext,R.color.rechargerTv1));
            viewHolder.totalPrice.setTextColor(ContextCompat.getColor(mContext,R.color.rechargerTv1));
            viewHolder.openTime.setTextColor(ContextCompat.getColor(mContext,R.color.rechargerTv1));
            viewHolder.rmb.setTextColor(ContextCompat.getColor(mContext,R.color.rechargerTv1));
        }else {
            viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.recharge_bg));
            viewHolder.everyPrice.setTextColor(ContextCompat.getColor(mContext,R.color.rechargerTv2));
            viewHolder.totalPrice.setTextColor(ContextCompat.getColor(mContext,R.color.rechargerTv2));
            viewHolder.openTime.setTextColor(ContextCompat.getColor(mContext,R.color.rechargerTv2));
            viewHolder.rmb.setTextColor(ContextCompat.getColor(mContext,R.color.rechargerTv2));
        }

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {
        LeanTextView lTextview;
        LinearLayout layout;
        TextView rmb;
        TextView everyPrice;
        TextView totalPrice;
        TextView openTime;

        public MyViewHolder1(View itemView) {
            super(itemView);
            openTime = itemView.findViewById(R.id.openTime);
            totalPrice = itemView.findViewById(R.id.rechargePrice);
            everyPrice = itemView.findViewById(R.id.everyPrice);
            rmb = itemView.findViewById(R.id.rmb);
            layout = itemView.findViewById(R.id.ll);
            lTextview = itemView.findViewById(R.id.th);

        }
    }
}
