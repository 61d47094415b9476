/*
 * Shows card-exchange offers: each BuyDto row shows its name, the number of different cards
 * needed, progress as getCanNumber/getTotalCount, the exchange limit and a picture. Whether an
 * offer can be used depends on getState. Above zero, the button gets the active background and
 * both the button and the whole row call the OnItemClickListener. Otherwise the button gets the
 * normal background and no tap reaches the listener. The host sets the listener with
 * setOnItemClickListener and replaces the data with setNewData.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.CollectionCardHomeModelV3;

import java.util.List;

public class CardBuyListAdapterV3 extends RecyclerView.Adapter<CardBuyListAdapterV3.ViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * May be null; getItemCount then returns zero. setNewData replaces the reference as given.
     */
    List<CollectionCardHomeModelV3.BuyDto> buyDtos;

    public CardBuyListAdapterV3(Context mContext, List<CollectionCardHomeModelV3.BuyDto> buyDtos) {
        this.buyDtos = buyDtos;
        this.mContext = mContext;
    }

    /**
     * Redraws every row after the swap.
     */
    public void setNewData(List<CollectionCardHomeModelV3.BuyDto> buyDtos) {
        this.buyDtos = buyDtos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return buyDtos == null ? 0 : buyDtos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection_card_buy, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // buyDtos is non-null here, because getItemCount returns zero for a null list.
        CollectionCardHomeModelV3.BuyDto buyDto = buyDtos.get(position);
        // A state above zero marks the offer as exchangeable.
        if (buyDto.getState() > 0) {
            holder.tvGotoBuy.setBackgroundResource(R.mipmap.ic_btn_card_buy_bg);
            holder.tvGotoBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(buyDto, position);
                    }
                }
            });
        } else {
            holder.tvGotoBuy.setBackgroundResource(R.mipmap.ic_btn_card_buy_bg_normal);
            // a recycled holder may still carry the listener of a buyable item
            holder.tvGotoBuy.setOnClickListener(null);
        }
        holder.tvCardBuyTip.setText(buyDto.getName());
        // For a total count of 5, this reads "集齐5张不同卡可得".
        holder.tvAllCount.setText("集齐" + buyDto.getTotalCount() + "张不同卡可得");
        // Progress as owned over required: canNumber 3 and totalCount 5 give "3/5".
        holder.tvCardNum.setText(buyDto.getCanNumber() + "/" + buyDto.getTotalCount());
        // A limit of zero or less is shown as "不限次数".
        if (buyDto.getLimitSize() > 0) {
            holder.tvBuyNum.setText("限兑" + buyDto.getLimitSize() + "次");
        } else {
            holder.tvBuyNum.setText("不限次数");
        }
        Glide.with(mContext).load(buyDto.getPic()).into(holder.ivCardBuyType);
        // The row checks the state at tap time too, so a row that cannot be exchanged ignores taps
        // on the whole item as well as on its button.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    if (buyDto.getState() > 0) {
                        onItemClickListener.onClick(buyDto, position);
                    }
                }
            }
        });
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout rlItem;
        @BindView(R.id.iv_card_buy_type)
        ImageView ivCardBuyType;
        @BindView(R.id.tv_all_count)
        TextView tvAllCount;
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.iv_card_buy_tip)
        TextView tvCardBuyTip;
        @BindView(R.id.tv_buy_num)
        TextView tvBuyNum;
        @BindView(R.id.tv_goto_buy)
        TextView tvGotoBuy;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the offer and its position in buyDtos; it is called only for offers whose state is
     * above zero.
     */
    public interface OnItemClickListener {
        void onClick(CollectionCardHomeModelV3.BuyDto buyDto, int position);
    }
}
