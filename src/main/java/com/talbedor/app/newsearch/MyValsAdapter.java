/*
 * Shows one attribute's values as single-choice buttons. isClicks runs parallel to vals. A click
 * marks just that index and rebinds all rows so that the backgrounds and each model's valsFlag
 * match. It then passes the value's id, stock and price to the listener.
 */
package com.talbedor.app.newsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.model.GoodsAttrValsModel;

import java.util.ArrayList;
import java.util.List;

public class MyValsAdapter  extends RecyclerView.Adapter<MyValsAdapter.MyViewHolder1> {

    private Context mContext;
    private LayoutInflater inflater;
    List<GoodsAttrValsModel> vals ;
    /**
     * One flag per value, all false at construction, so nothing is selected until a click. Its
     * size is fixed from vals at that moment.
     */
    private List<Boolean> isClicks;
    OnItemClickListener  onItemClickListenter;

    public void setOnItemCliceListener(OnItemClickListener onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }


    public MyValsAdapter(Context mContext,List<GoodsAttrValsModel> vals) {
        this.mContext = mContext;
        this.vals = vals;
        inflater = LayoutInflater.from(mContext);

        isClicks = new ArrayList<Boolean>();
        for (int i = 0;i<vals.size();i++){
            isClicks.add(false);
        }
    }
    @Override
    public MyViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.vals_item,parent,false);
        MyViewHolder1 holder = new MyViewHolder1(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final MyViewHolder1 holder, final int position) {
        holder.tv.setText(vals.get(position).name);
        // Click handling is attached only if a listener was already set when the row is bound.
        if (onItemClickListenter != null) {
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current layout position is read when the click happens, not the
                    // position captured at bind time.
                    int pos = holder.getLayoutPosition();
                    for (int i = 0;i<isClicks.size();i++){
                        isClicks.set(i,false);
                    }
                    isClicks.set(pos,true);
                    // Rebinding every row clears the previous highlight, and the listener is told
                    // only after the flags have changed.
                    notifyDataSetChanged();//刷新数据集
                    onItemClickListenter.onclik(vals.get(pos).id,vals.get(pos).stock,vals.get(pos).price);
                }
            });
        }
        if (isClicks.get(position)) {
            holder.tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.vals_radio_sel));
            // The model's valsFlag mirrors the highlighted state on every bind.
            vals.get(position).setValsFlag(true);
        } else {
            holder.tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.vals_radio));
            vals.get(position).setValsFlag(false);
        }
    }
    @Override
    public int getItemCount() {
        return vals.size();
    }
    class  MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView tv;
        public MyViewHolder1(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.valsName);
        }
    }
    public interface OnItemClickListener{
        public void onclik(int valsid,int valsStock,double vPrice);
    }
}
