/*
 * Lists refueling offers in a RecyclerView, one item_fruit_month_refueling row each, showing price
 * and count and forwarding row taps to OnItemClickListener.onClick. Data comes in through the
 * constructor or setNewData, which redraws all rows.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.FruitMonthHomeDataModelV3;

import java.util.List;

public class FruitMonthHomeRefuelingListAdapter extends RecyclerView.Adapter<FruitMonthHomeRefuelingListAdapter.ViewHolder> {
    private Context mContxt;

    /**
     * May be null; getItemCount then returns 0 and no row is bound.
     */
    List<FruitMonthHomeDataModelV3.Refueling> refuelingList;

    public interface OnItemClickListener {
        void onClick(FruitMonthHomeDataModelV3.Refueling productSpec, int pos, boolean isChecked);

        /**
         * This adapter never calls onDialog; only onClick is used.
         */
        void onDialog(boolean type);
    }

    public OnItemClickListener listener;

    public FruitMonthHomeRefuelingListAdapter(Context mContxt, List<FruitMonthHomeDataModelV3.Refueling> refuelingList) {
        this.refuelingList = refuelingList;
        this.mContxt = mContxt;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setNewData(List<FruitMonthHomeDataModelV3.Refueling> refuelingList) {
        this.refuelingList = refuelingList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return refuelingList == null ? 0 : refuelingList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int index) {
        final int position = index;
        final FruitMonthHomeDataModelV3.Refueling refueling = refuelingList.get(position);
        // The suffixes are appended to the raw values, so a price of 9.9 and a fruit count of 4
        // show as 9.9购买 and 4次.
        holder.tv_price.setText(refueling.getPrice() + "购买");
        holder.tv_num.setText(refueling.getFruitNum() + "次");
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap reports isChecked as true together with the position captured at bind
                // time; with no listener set the tap is ignored.
                if (listener != null) {
                    listener.onClick(refueling, position, true);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent
                .getContext()).inflate(R.layout.item_fruit_month_refueling, parent,
                false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
