/*
 * Shows cards grouped into rows, where each outer item is a list of cards that becomes one
 * horizontal grid. For each row, convert builds a fresh CardHomeListAdapterV3 with the shared item
 * size, margin, dialog flag, selectNum and click listener. Each row adapter keeps its own
 * selection map, so selections and the selectNum limit are counted per row.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.CollectionCardHomeModelV3;

import java.util.List;

public class CardHomeRecAdapterV3 extends BaseQuickAdapter<List<CollectionCardHomeModelV3.CardDto>, BaseViewHolder> {
    private Context mContext;
    private CardHomeListAdapterV3.OnItemClickListener onItemClickListener;
    private boolean isDialog;
    private int selectNum;

    int itemWidth;
    int itemmargin;

    public CardHomeRecAdapterV3(Context mContext, int layoutResId, @Nullable List<List<CollectionCardHomeModelV3.CardDto>> data, int itemWidth, int itemmargin, boolean isDialog, int selectNum) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.itemWidth = itemWidth;
        this.itemmargin = itemmargin;
        this.isDialog = isDialog;
        this.selectNum = selectNum;
    }

    /**
     * selectNum is read only when convert creates row adapters, so the new limit applies to rows
     * bound after this call.
     */
    public void setNewData(@Nullable List<List<CollectionCardHomeModelV3.CardDto>> data, int selectNum) {
        super.setNewData(data);
        this.selectNum = selectNum;
    }

    /**
     * Stores the card-level listener for later row adapters. It does not replace
     * BaseQuickAdapter's own item listener.
     */
    public void setOnItemClickListener(CardHomeListAdapterV3.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, List<CollectionCardHomeModelV3.CardDto> cardDtos) {
        if (cardDtos == null) {
            return;
        }
        RecyclerView rvContentList = (RecyclerView) viewHolder.getView(R.id.content_list);
        CardHomeListAdapterV3 adapter = new CardHomeListAdapterV3(mContext, cardDtos, itemWidth, itemmargin, isDialog, selectNum);
        // The span count equals the row's card count, so a row of 4 cards lays out as 4 columns on
        // one line. A row must hold at least one card.
        GridLayoutManager manager = new GridLayoutManager(mContext, cardDtos.size());
        adapter.setOnItemClickListener(onItemClickListener);
        rvContentList.setLayoutManager(manager);
        rvContentList.setAdapter(adapter);
    }
}
