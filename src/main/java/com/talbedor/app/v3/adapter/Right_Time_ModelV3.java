/*
 * Lists the time values of one single-settle time group, one per row, and reports a tap on a row
 * to the listener set through setOnItemClick, passing the row's record and position.
 * setCheckPosition stores an index and redraws every row.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.SingleSettleDataModelV3;

import java.util.List;

public class Right_Time_ModelV3 extends BaseQuickAdapter<SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean.TimeListBean, BaseViewHolder> {
    private int selectPosition;

    public interface OnItemClick {
        void onClick(SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean.TimeListBean bean, int posotion);
    }

    OnItemClick onItemClick;

    public Right_Time_ModelV3(int layoutResId, @Nullable List<SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean.TimeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SingleSettleDataModelV3.OneSettleAccountsItemDtoBean.OrderShopDtoBean.OrderTimesDtosBean.TimeListBean item) {
        helper.setText(R.id.right_name, item.getValue());
        LinearLayout view = helper.getView(R.id.lin);
        // The position is read when the row is bound, so a tap reports the index from that bind. A
        // row moved without being rebound reports its older index.
        final int position = helper.getAdapterPosition();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemClick must be set before the first tap; while it is null this call throws
                // NullPointerException.
                onItemClick.onClick(item, position);
            }
        });

    }


    /**
     * Stores the index and calls notifyDataSetChanged, so every visible row is rebound.
     */
    public void setCheckPosition(int position) {
        this.selectPosition = position;

        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
