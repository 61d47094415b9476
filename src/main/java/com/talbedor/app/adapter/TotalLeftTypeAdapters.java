package com.talbedor.app.adapter;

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
import com.talbedor.app.v3.bean.model.ClassificatonLeveDataModelV3;

import java.util.List;

/**
 * Left list of the categories on the category screen. One row is checked at a time: a tap checks
 * it and reports its index, and updateCheck moves the check to the category of a group id (when
 * the product list scrolls into another group).
 */
public class TotalLeftTypeAdapters extends RecyclerView.Adapter<TotalLeftTypeAdapters.ViewHolder> {
    private List<ClassificatonLeveDataModelV3.DataBean> dataList;
    private RecyclerView mRcv;
    public Context mContext;
    private int checkedItem;
    OnItemClickListener mOnItemClickListener;

    /**
     * checkedRow is the 1-based row to check first (the screen passes its 0-based position plus
     * one); a row outside the list leaves nothing checked.
     */
    public TotalLeftTypeAdapters(List<ClassificatonLeveDataModelV3.DataBean> data, RecyclerView rcv,
                                 Context mContext, int checkedRow) {
        this.dataList = data;
        this.mRcv = rcv;
        this.mContext = mContext;
        int index = checkedRow - 1;
        this.checkedItem = (data != null && index >= 0 && index < data.size()) ? index : -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClassificatonLeveDataModelV3.DataBean bean = dataList.get(position);
        holder.typeName.setText(bean.getName());
        if (position == checkedItem) {
            holder.selectImg.setVisibility(View.VISIBLE);
            holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.typeName.setTextColor(Color.parseColor("#FF3EBE62"));
        } else {
            holder.selectImg.setVisibility(View.INVISIBLE);
            holder.root.setBackgroundColor(Color.parseColor("#fff9f9fb"));
            holder.typeName.setTextColor(Color.parseColor("#333333"));
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                checkedItem = index;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public List<ClassificatonLeveDataModelV3.DataBean> getData() {
        return dataList;
    }

    /**
     * Index of the checked row, or -1 when none is checked.
     */
    public int getCheckedItem() {
        return checkedItem;
    }

    /**
     * Checks the first category with this group id and scrolls the list to it; does nothing when
     * none has it.
     */
    public void updateCheck(int groupId) {
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getGroupId() == groupId) {
                checkedItem = i;
                notifyDataSetChanged();
                if (mRcv != null) {
                    mRcv.smoothScrollToPosition(i);
                }
                return;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ImageView selectImg;
        public final TextView typeName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            selectImg = itemView.findViewById(R.id.selectImg);
            typeName = itemView.findViewById(R.id.goodsCategoryNameTV);
        }
    }
}
