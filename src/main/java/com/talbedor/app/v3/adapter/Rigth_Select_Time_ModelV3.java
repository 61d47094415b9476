/*
 * Lists the time values of one cart-order time group, one per row, and reports a tap on a row to
 * the listener set through setOnItemClick, passing the row's record and position. setCheckPosition
 * stores an index and redraws every row.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ShopCartDataModelaV3;

import java.util.List;

public class Rigth_Select_Time_ModelV3 extends BaseQuickAdapter<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean, BaseViewHolder> {
    private int selectPosition;
    public interface OnItemClick{
        void onClick(ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean bean, int posotion);
    }
    OnItemClick onItemClick;

    public Rigth_Select_Time_ModelV3(int layoutResId, @Nullable List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderTimesDtosBean.TimeListBean item) {
        helper.setText(R.id.right_name, item.getValue());
        LinearLayout view = helper.getView(R.id.lin);
        // The listener is called when the row is tapped. setOnItemClick must be called before
        // a row is tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects inserts and removals made since
                // the row was bound. During a pending adapter update it is
                // RecyclerView.NO_POSITION (-1).
                int position = helper.getAdapterPosition();
                onItemClick.onClick(item, position);
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also gives each row a new click
     * listener.
     */
    public void setCheckPosition(int position) {
        this.selectPosition = position;

        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
}
