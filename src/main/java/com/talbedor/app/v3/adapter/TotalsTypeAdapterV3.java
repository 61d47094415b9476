/*
 * Shows a selectable list of SpsBean names in which at most one entry is marked checked, with the
 * check state kept on the beans themselves through isCheck and setCheck. Binding colours each row
 * by its flag, and a tap on an unchecked row clears every flag, sets its own and refreshes the
 * whole list. The registered listener is not called on tap; it is called while the checked row is
 * being bound, so each refresh that draws that row reports its position and the list.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ShopDetailsModelV3;

import java.util.List;

public class TotalsTypeAdapterV3 extends RecyclerView.Adapter<TotalsTypeAdapterV3.ViewHolder> {

    /**
     * Holds the caller's list reference; setCheck changes those beans directly, so the caller sees
     * the new selection in its own data.
     */
    private List<ShopDetailsModelV3.ShopLevelDtosBean.SpsBean> dataList;
    public Context mContext;

    private int selectPosition = 0;

    public TotalsTypeAdapterV3(List<ShopDetailsModelV3.ShopLevelDtosBean.SpsBean> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_right, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ShopDetailsModelV3.ShopLevelDtosBean.SpsBean spsBean = dataList.get(position);

        if (spsBean != null) {
            // Checked rows get the highlighted text colour and the tx_bg1 background; all other
            // rows are reset to tx_bg2 so recycled views lose an old highlight.
            if (spsBean.isCheck()) {
                holder.typeName.setTextColor(Color.parseColor("#FF3EBE62"));
                holder.typeName.setBackground(mContext.getDrawable(R.drawable.tx_bg1));

                // Runs on every bind of the checked row, with a null view. For example, tapping
                // row 2 refreshes the list, row 2 is rebound as checked, and the listener receives
                // position 2.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, position, dataList);

                }

            } else {
                holder.typeName.setTextColor(Color.parseColor("#333333"));
                holder.typeName.setBackground(mContext.getDrawable(R.drawable.tx_bg2));
            }
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping a row that is already checked changes nothing and triggers no refresh.
                if (spsBean.isCheck()) {

                } else {
                    //恢复所有数据为未选中状态
                    for (ShopDetailsModelV3.ShopLevelDtosBean.SpsBean mSpsBean : dataList) {
                        mSpsBean.setCheck(false);
                    }
                    spsBean.setCheck(true);
                    // A full refresh is needed because the row that was checked before may be
                    // anywhere in the list and must be redrawn unchecked.
                    notifyDataSetChanged();
                }
            }
        });
        holder.typeName.setText(dataList.get(position).getName());
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView typeName;

        public TextView typeImg;
        public ImageView checkedImg;

        public final View root;

        public ViewHolder(@NonNull View view) {
            super(view);
            typeName = view.findViewById(R.id.gridText);
            root = view;

        }
    }


    //添加一个成员对象
    OnItemClickListener mOnItemClickListener;

    //写一个设置点击监听器的方法
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    //写一个点击监听器接口，在接口中，会传入View，这个View在后面实现Adapter里的监听中会用上
    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<ShopDetailsModelV3.ShopLevelDtosBean.SpsBean> dataList);
    }

    /**
     * Swaps in a new list and redraws it; the selection shown comes from the check flags on the
     * new beans.
     */
    public void setsdData(List<ShopDetailsModelV3.ShopLevelDtosBean.SpsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setCheckPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }


}
