/*
 * Shows a row of category chips where only one item can be checked at a time. Each bind colors the
 * chip from its bean's checked flag. A tap clears every bean, checks the tapped one and rebinds
 * the whole list. Binding a checked row also fires the item listener, so the listener hears about
 * the new choice after that rebind.
 */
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
 * The beans' checked flags are the only selection state this code reads; selectPosition is stored
 * but not used in binding.
 */
public class TotalsTypeAdapter extends RecyclerView.Adapter<TotalsTypeAdapter.ViewHolder> {
    private int selectPosition=0;
    private List<ClassificatonLeveDataModelV3.DataBean.SpsBean> dataList;
    public Context mContext;
    public ClassificatonLeveDataModelV3.DataBean.SpsBean selectSpsBean;
    public TotalsTypeAdapter(List<ClassificatonLeveDataModelV3.DataBean.SpsBean> data,
                             Context mContext) {
        this.dataList = data;
        this.mContext = mContext;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vfp_type_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {
        ClassificatonLeveDataModelV3.DataBean.SpsBean bean = dataList.get(position);
        if (bean!=null){
            // Checked rows get green text and the tx_bg1 background; others get dark grey and
            // tx_bg2. Both branches set both values because rows are recycled.
            if (bean.isChecked()){
                //选中
                holder.typeName.setTextColor(Color.parseColor("#FF3EBE62"));
                holder.typeName.setBackground(mContext.getDrawable(R.drawable.tx_bg1));
                // The callback fires on every bind of a checked row, not only after a tap. Any
                // full rebind, such as from setsdData, reports the checked position again, with a
                // null view.
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(null,position,dataList);
                }
            }else {
                holder.typeName.setTextColor(Color.parseColor("#333333"));
                holder.typeName.setBackground(mContext.getDrawable(R.drawable.tx_bg2));
            }
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the chip that is already checked does nothing, so there is no extra
                // rebind and no repeat callback.
                if (bean.isChecked()){
                    return;
                }
                // Clearing every bean before checking this one keeps at most one checked.
                // notifyDataSetChanged then rebinds, which recolors all chips and fires the
                // listener for the new choice.
                for (ClassificatonLeveDataModelV3.DataBean.SpsBean b : dataList) {
                    b.setChecked(false);
                }
                bean.setChecked(true);
                notifyDataSetChanged();
            }
        });
        holder.typeName.setText(dataList.get(position).getName());
    }
    //3：自定义点击事件的监听器
    OnItemClickListener mOnItemClickListener;
    /**
     * Item点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<ClassificatonLeveDataModelV3.DataBean.SpsBean> dataList);
    }

    //4: 向外公开的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }



    /**
     * Replaces the list reference and rebinds all rows. A null list shows zero rows.
     */
    public void setsdData(List<ClassificatonLeveDataModelV3.DataBean.SpsBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setCheckPosition(int position){
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final TextView typeName;
        public TextView typeImg;
        public ImageView checkedImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.gridText);
            this.root = itemView;
        }
    }
}
