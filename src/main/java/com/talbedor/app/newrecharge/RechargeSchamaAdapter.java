/*
 * Binds the recharge plan list to a GridView, drawing one cell per plan with a single highlighted
 * cell. On a tap the activity calls setSelectedPosition and then notifyDataSetChanged, and getView
 * then redraws every visible cell against selectedPosition. Cells are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.talbedor.app.newrecharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbedor.app.R;

import java.util.List;

/**
 * 充值方案
 */
public class RechargeSchamaAdapter extends BaseAdapter {
    private Context context;
    private List<RechargeSchemeBean.DataBean.RechargePlanDtosBean> list;
    /**
     * Starts at 0 so the first cell is highlighted, matching the activity's preselection of plan
     * 0.
     */
    private int selectedPosition=0;

    public RechargeSchamaAdapter(List<RechargeSchemeBean.DataBean.RechargePlanDtosBean> list, Context context){
        this.list = list;
        this.context = context;
    }
    @Override
    public int getCount() {
        // The count follows the list passed to the constructor, and the adapter keeps that
        // reference rather than a copy.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not plan ids; the activity reads plan ids from its own list.
        return position;
    }

    public void setSelectedPosition(int position) {
        // Stores only the index; the caller must call notifyDataSetChanged for the highlight to
        // move.
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated and its views cached in a ViewHolder only when no recycled view is
        // offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recharge_scheme_item, null);
            holder = new ViewHolder();
            holder.tv_title =(TextView)convertView.findViewById(R.id.tv);
            holder.rmb=(TextView)convertView.findViewById(R.id.rmb);
            holder.tvMemeber=(TextView)convertView.findViewById(R.id.tv1);
            holder.allLayout=(LinearLayout)convertView.findViewById(R.id.allLayout);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        RechargeSchemeBean.DataBean.RechargePlanDtosBean bean=list.get(position);
        // rmb keeps its layout text; only its color changes with selection.
        holder.tv_title.setText(bean.getRechargeMoney()+"");
        holder.tvMemeber.setText("赠"+bean.getDuration()+"个月会员");
        // Both branches set selected, pressed, background and all three text colors, so a recycled
        // view never keeps the highlight of the cell it showed before.
        if (selectedPosition == position) {
            convertView.setSelected(true);
            convertView.setPressed(true);
            convertView.setBackground(context.getResources().getDrawable(R.mipmap.czxz));
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.red));
            holder.rmb.setTextColor(context.getResources().getColor(R.color.red));
            holder.tvMemeber.setTextColor(context.getResources().getColor(R.color.czcolor));
        } else {
            convertView.setSelected(false);
            convertView.setPressed(false);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.black2));
            holder.rmb.setTextColor(context.getResources().getColor(R.color.black2));
            holder.tvMemeber.setTextColor(context.getResources().getColor(R.color.PX_999999_Color));
            convertView.setBackground(context.getResources().getDrawable(R.mipmap.czwxz));
        }

        return convertView;
    }

    static class ViewHolder{
        TextView tv_title;
        TextView rmb;
        TextView tvMemeber;
        LinearLayout allLayout;
    }
}
