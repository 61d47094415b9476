/*
 * Lists group-buy price buttons from a list of ButtonDto in a RecyclerView, one inflated
 * item_fruit_group_pay row per entry. onCreateViewHolder inflates a row, the ViewHolder binds its
 * views through ButterKnife, and onBindViewHolder fills in name and money, picks a background from
 * status and position, and wires taps to the OnItemClickListener. Callers replace the data with
 * setNewData and register the listener with setListener; only rows whose status is 1 react to
 * taps.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.FruitMonthGroupDataModelV3;

import java.util.List;

/**
 * 月水果拼团区
 */
public class FruitGroupPayAdapter extends RecyclerView.Adapter<FruitGroupPayAdapter.ViewHolder> {
    private Context mContxt;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    List<FruitMonthGroupDataModelV3.ButtonDto> priceList;

    public interface OnItemClickListener {
        void onDialog(FruitMonthGroupDataModelV3.ButtonDto dto, int position);
    }

    public OnItemClickListener listener;


    public FruitGroupPayAdapter(Context mContxt, List<FruitMonthGroupDataModelV3.ButtonDto> priceList) {
        this.priceList = priceList;
        this.mContxt = mContxt;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the list reference and redraws every row; because only the reference is stored, later
     * edits to the same list show only after another notify.
     */
    public void setNewData(List<FruitMonthGroupDataModelV3.ButtonDto> priceList) {
        this.priceList = priceList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return priceList == null ? 0 : priceList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int index) {
        final int position = index;
        final FruitMonthGroupDataModelV3.ButtonDto buttonDto = priceList.get(position);
        holder.tvNum.setText(buttonDto.getName());
        holder.tvPrice.setText(buttonDto.getMoney());
        if (buttonDto.getStatus() == 1) {//此拼团可以拼
            holder.relativeLayout.setBackground(ContextCompat.getDrawable(mContxt, R.drawable.fruit_group_pay_bg));
            // The lambda keeps the position from bind time and is only set for status 1, so the
            // else branch has to clear it: holders are reused for other rows and would otherwise
            // keep an old handler.
            holder.relativeLayout.setOnClickListener(view -> {
                if (listener != null) listener.onDialog(buttonDto, position);
            });
        } else {//已拼完，不可拼
            holder.relativeLayout.setBackground(ContextCompat.getDrawable(mContxt, R.drawable.activite_fruit_month_group_item));
            holder.relativeLayout.setOnClickListener(null);
        }

        // Runs after the status check, so row 0 always ends with fruit_group_pay_bg2 whatever its
        // status, while its click handling still follows the status; later rows keep the status
        // background and get color_FEFAE8 text.
        if (position == 0) {
            holder.relativeLayout.setBackground(ContextCompat.getDrawable(mContxt, R.drawable.fruit_group_pay_bg2));
        } else {
            holder.tvNum.setTextColor(ContextCompat.getColor(mContxt, R.color.color_FEFAE8));
            holder.tvPrice.setTextColor(ContextCompat.getColor(mContxt, R.color.color_FEFAE8));
            holder.tvPrice2.setTextColor(ContextCompat.getColor(mContxt, R.color.color_FEFAE8));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent
                .getContext()).inflate(R.layout.item_fruit_group_pay, parent,
                false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_group_pay)
        RelativeLayout relativeLayout;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
