/*
 * Shows one row of collectible cards as square images with an owned-count badge. In dialog mode it
 * also lets the user pick up to selectNum cards. onBindViewHolder sizes each cell, sets dimming
 * and the selection overlay from hashMap, and attaches a click handler. That handler updates both
 * hashMap and the DTO's check flag, then reports to the listener. setItemChecked and removeHashMap
 * change hashMap and call notifyDataSetChanged, so every row is redrawn against the new selection
 * count.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.CollectionCardHomeModelV3;

import java.util.HashMap;
import java.util.List;

public class CardHomeListAdapterV3 extends RecyclerView.Adapter<CardHomeListAdapterV3.ViewHolder> {
    /**
     * The cards of this row. It is read by index in onBindViewHolder and setSelect, so positions
     * must stay in range until setNewData replaces it.
     */
    List<CollectionCardHomeModelV3.CardDto> cardDtos;
    private Context mContext;
    int itemWidth;
    int itemmargin;
    private boolean isDialog;
    private int selectNum;

    /**
     * Maps card id to true for each selected card. Unchecked ids are removed rather than stored as
     * false, so size() is the number of selected cards that is compared with selectNum.
     */
    HashMap<Integer, Boolean> hashMap = new HashMap<>();

    public CardHomeListAdapterV3(Context mContext, List<CollectionCardHomeModelV3.CardDto> cardDtos, int itemWidth, int itemmargin, boolean isDialog, int selectNum) {
        hashMap.clear();
        this.mContext = mContext;
        this.cardDtos = cardDtos;
        this.itemWidth = itemWidth;
        this.itemmargin = itemmargin;
        this.isDialog = isDialog;
        this.selectNum = selectNum;
    }

    /**
     * Clears the selection map when new data arrives, so ids chosen for the old list do not count
     * against the limit for the new one.
     */
    public void setNewData(List<CollectionCardHomeModelV3.CardDto> cardDtos, int selectNum) {
        hashMap.clear();
        this.cardDtos = cardDtos;
        this.selectNum = selectNum;
        notifyDataSetChanged();
    }

    /**
     * Changes only the DTO's check flag. The overlay and the selection limit are driven by
     * hashMap, so they are not affected by this call.
     */
    public void setSelect(int position, boolean isCheck) {
        cardDtos.get(position).setCheck(isCheck);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onClick(CollectionCardHomeModelV3.CardDto cardDto, int position, boolean isCheck);
    }

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return cardDtos == null ? 0 : cardDtos.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_collection_card_list_top, viewGroup, false);
        //实例化viewholder
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final CollectionCardHomeModelV3.CardDto cardDto = cardDtos.get(position);

        // Forces the card image to a square itemWidth by itemWidth, inset by itemmargin on every
        // side. For example, width 200 and margin 8 leave a 184-pixel picture area.
        ViewGroup.LayoutParams params = viewHolder.ivCard.getLayoutParams();
        params.height = itemWidth;
        params.width = itemWidth;
        viewHolder.ivCard.setPadding(itemmargin, itemmargin, itemmargin, itemmargin);
        viewHolder.ivCard.setLayoutParams(params);

        ViewGroup.LayoutParams paramsNormal = viewHolder.ivCard.getLayoutParams();
        paramsNormal.height = itemWidth;
        paramsNormal.width = itemWidth;
        viewHolder.ivCardNormal.setPadding(itemmargin, itemmargin, itemmargin, itemmargin);
        viewHolder.ivCardNormal.setLayoutParams(paramsNormal);

        ViewGroup.MarginLayoutParams paramsSelect = (ViewGroup.MarginLayoutParams) viewHolder.ivCardSelect.getLayoutParams();
        paramsSelect.setMargins(0, 0, 0, itemmargin);
        viewHolder.ivCardSelect.setLayoutParams(paramsSelect);

        Glide.with(mContext).load(cardDto.getBackgroundPic()).into(viewHolder.ivCard);

        // Owned cards show their count at full opacity. In dialog mode, once the limit is reached,
        // unselected cards dim to 0.6: with selectNum 3 and three ids in hashMap, every other
        // owned card fades. Cards with count 0 always dim and hide the count.
        if (cardDto.getCount() > 0) {
            viewHolder.tvNum.setText(cardDto.getCount() + "");
            viewHolder.tvNum.setVisibility(View.VISIBLE);
            viewHolder.rlItem.setAlpha(1f);

            if (isDialog && hashMap.size() == selectNum && !isItemChecked(cardDto)) {
                viewHolder.rlItem.setAlpha(0.6f);
            } else {
                viewHolder.rlItem.setAlpha(1f);
            }
        } else {
            viewHolder.rlItem.setAlpha(0.6f);
            viewHolder.tvNum.setVisibility(View.GONE);
        }

        // The selection overlay appears only in dialog mode and only for a card whose id is in
        // hashMap.
        if (isDialog && hashMap.size() > 0 && isItemChecked(cardDto)) {
            viewHolder.ivCardSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivCardSelect.setVisibility(View.GONE);
        }

        // In dialog mode, clicks on cards with count 0 do nothing. A checked card is unchecked. An
        // unchecked card is checked only while fewer than selectNum are selected; otherwise a
        // short toast says only selectNum cards can be chosen. Outside dialog mode the click is
        // always reported with isCheck false.
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDialog) {
                    if (cardDto.getCount() > 0) {
                        if (isItemChecked(cardDto)) {
                            setItemChecked(cardDto, false);
                            cardDtos.get(position).setCheck(false);
                            if (onItemClickListener != null) {
                                onItemClickListener.onClick(cardDto, position, false);
                            }
                        } else {
                            if (hashMap.size() == selectNum) {
                                Toast.makeText(mContext, "只能选" + selectNum + "张卡片", Toast.LENGTH_SHORT).show();
                            } else {
                                cardDtos.get(position).setCheck(true);
                                setItemChecked(cardDto, true);
                                if (onItemClickListener != null) {
                                    onItemClickListener.onClick(cardDto, position, true);
                                }
                            }
                        }
                    }
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(cardDto, position, false);
                    }
                }
            }
        });
    }

    /**
     * Inner (non-static) class whose five view fields are filled by ButterKnife.bind from the ids
     * in the annotations.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card)
        ImageView ivCard;
        @BindView(R.id.iv_card_select)
        ImageView ivCardSelect;
        @BindView(R.id.iv_card_normal)
        ImageView ivCardNormal;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.item)
        RelativeLayout rlItem;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * An id that is absent from the map counts as unchecked, which also covers ids that were
     * removed.
     */
    private boolean isItemChecked(CollectionCardHomeModelV3.CardDto cardDto) {
        return hashMap.get(cardDto.getCardId()) == null ? false : hashMap.get(cardDto.getCardId());
    }

    /**
     * 设置item选中状态
     *
     * @param checked
     */
    private void setItemChecked(CollectionCardHomeModelV3.CardDto cardDto, boolean checked) {
        // Unchecking removes the key so that hashMap.size() keeps matching the number of selected
        // cards. The full notify re-evaluates dimming on every row, because reaching or leaving
        // the limit changes cards other than the clicked one.
        if (checked) {
            hashMap.put(cardDto.getCardId(),checked);
        } else {
            hashMap.remove(cardDto.getCardId());
        }
        notifyDataSetChanged();
    }

    /**
     * Applies the same add-or-remove rule as setItemChecked but is callable from outside. It does
     * not touch the DTO's check flag.
     */
    public void removeHashMap(CollectionCardHomeModelV3.CardDto cardDto, boolean checked) {
        if (hashMap != null) {
            if (checked) {
                hashMap.put(cardDto.getCardId(),checked);
            } else {
                hashMap.remove(cardDto.getCardId());
            }
            notifyDataSetChanged();
        }
    }
}
