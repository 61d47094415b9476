/*
 * Renders one shop's discount entries as a horizontal row of labels, one TextView per entry. The
 * list passed to the constructor or to setNewData is used as given, and each bind reads the entry
 * at its position. The entry at position 0 gets a green style and every other entry gets a red
 * style, so the first slot works as the minimum-order label.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.TakeOutShopInfoModeV3;

import java.util.List;

public class TakeOutAreaDiscountListAdapter extends RecyclerView.Adapter<TakeOutAreaDiscountListAdapter.ViewHolder> {


    List<TakeOutShopInfoModeV3.DiscountInfo> discountInfoList ;
    private Context mContext;

    public TakeOutAreaDiscountListAdapter(List<TakeOutShopInfoModeV3.DiscountInfo> discountInfoList, Context mContext) {
        this.discountInfoList = discountInfoList;
        this.mContext = mContext;
    }

    public void setNewData(List<TakeOutShopInfoModeV3.DiscountInfo> discountInfoList) {
        this.discountInfoList = discountInfoList;
        notifyDataSetChanged();
    }

    public  class  ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_takeout_shop_label)
        TextView tvTakeoutShopLabel ;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return discountInfoList == null ? 0 : discountInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TakeOutShopInfoModeV3.DiscountInfo discountInfo = discountInfoList.get(position);
        // Position 0 is built from getDiscountMoney() alone plus a fixed suffix, e.g. "20" becomes
        // "20起送"; TakeOutAreaListAdapter inserts its minimum-price entry at this index when the
        // shop has one.
        if (position == 0){
            holder.tvTakeoutShopLabel.setText(discountInfo.getDiscountMoney()+"起送");
            holder.tvTakeoutShopLabel.setTextColor(ContextCompat.getColor(mContext, R.color.color_3EBE62));
            holder.tvTakeoutShopLabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activite_takeout_shop_ps));
            // Visibility is reset here because a recycled holder may have been hidden by the
            // branch below.
            holder.tvTakeoutShopLabel.setVisibility(View.VISIBLE);
        } else{
            // Both amounts are needed: limit "50" and discount "10" give "50满减10"; if either is
            // empty the label is hidden.
            if (!TextUtils.isEmpty(discountInfo.getLimitMoney()) && !TextUtils.isEmpty(discountInfo.getDiscountMoney())){
                holder.tvTakeoutShopLabel.setText(discountInfo.getLimitMoney()+"满减"+discountInfo.getDiscountMoney());
                holder.tvTakeoutShopLabel.setVisibility(View.VISIBLE);
            }else {
                holder.tvTakeoutShopLabel.setVisibility(View.GONE);
            }
            // Color and background are set after both branches so a holder recycled from position
            // 0 loses its green style.
            holder.tvTakeoutShopLabel.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF304A));
            holder.tvTakeoutShopLabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activite_takeout_shop_mj));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeout_shop_label, parent, false);
        return new ViewHolder(view);
    }



}
