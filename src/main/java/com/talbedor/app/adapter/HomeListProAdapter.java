/*
 * Fills a RecyclerView with product rows built from item_home_pro, one row per bean in the list
 * passed to the constructor. onCreateViewHolder inflates a row and caches its views in ViewHolder.
 * onBindViewHolder reads the bean at that position and sets the logo, name and prices. It chooses
 * between an activity marker and a member price block, and sets a label for the second-item offer.
 * Each bind attaches a new MyListener holding that row's bean, which passes the click to the
 * listener set through setOnItemClickListener. The list is kept by reference, so the item count
 * follows later changes to it.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.carts.HomeListModel;
import com.talbedor.app.utils.DataInfo;

import java.util.List;

public class HomeListProAdapter extends RecyclerView.Adapter<HomeListProAdapter.ViewHolder>{
    Context context;
    /**
     * Looks up each view of item_home_pro once per inflated row so later binds reuse the
     * references; HomeListProAdapters also builds its rows with this holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_logo;
        TextView tvproname;
        TextView tvprice;
        TextView memeberPrice;
        ImageView memberIcon;
        ImageView icActvity;
        LinearLayout memeberLayout;
        TextView tvHalfRateTick;
        View root;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_logo = (ImageView)itemView.findViewById(R.id.ivLogo);
            tvproname = (TextView)itemView.findViewById(R.id.tvproname);
            tvprice = (TextView)itemView.findViewById(R.id.tvprice);
            memeberPrice = (TextView)itemView.findViewById(R.id.memeberPrice);
            memberIcon = (ImageView)itemView.findViewById(R.id.memberIcon);
            tvHalfRateTick = (TextView) itemView.findViewById(R.id.tvHalfRateTick);
            icActvity = (ImageView)itemView.findViewById(R.id.icActvity);
            memeberLayout = (LinearLayout)itemView.findViewById(R.id.memeberLayout);
            root=itemView;
         }
    }

    List<HomeListModel.ProductListBean> list;
    public HomeListProAdapter(Context context, List<HomeListModel.ProductListBean> list) {
        this.list = list;
        this.context = context;

    }

    public interface OnItemClickListener{
        void onClick(View view, HomeListModel.ProductListBean vModel);
    }

    public OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }



    @Override
    public HomeListProAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pro, parent, false);
        HomeListProAdapter.ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * View的复用
     */
    @Override
    public void onBindViewHolder(HomeListProAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).getProductLogo())
                .apply(ControlActivity.options)
                .into(holder.iv_logo);
        holder.tvproname.setText(list.get(position).getProductName());
        // The regular price is written first; for an activity product the branch below overwrites
        // it with the activity price.
        holder.tvprice.setText(""+DataInfo.doubleToString(list.get(position).getPrice()));

        // Each branch sets the visibility of the views it controls, because recycled rows would
        // otherwise keep the previous product's state.
        if (list.get(position).isActivityProductState()){
            holder.tvprice.setText(""+DataInfo.doubleToString(list.get(position).getActivityProductPrice()));
            holder.icActvity.setVisibility(View.VISIBLE);
            holder.memeberLayout.setVisibility(View.GONE);
            holder.memberIcon.setVisibility(View.GONE);
        }else {
            holder.icActvity.setVisibility(View.GONE);
            // The member block shows only when the member price text is non-empty and parses above
            // zero: "12.5" shows it, while "0" or "" hides it; text that is not a number makes
            // Double.valueOf throw.
            if (!TextUtils.isEmpty(list.get(position).getMembersPrice())&&Double.valueOf(list.get(position).getMembersPrice())>0){
                holder.memeberPrice.setText(list.get(position).getMembersPrice()+"");
                holder.memeberLayout.setVisibility(View.VISIBLE);
                holder.memberIcon.setVisibility(View.VISIBLE);
                // These sizes are in scaled pixels: with a member price the member figure grows to
                // 16 and the regular price shrinks to 12, while the no-member branch uses 13.
                holder.memeberPrice.setTextSize(16);
                holder.tvprice.setTextSize(12);
            } else {
                holder.tvprice.setTextSize(13);
                holder.memeberLayout.setVisibility(View.GONE);
                holder.memberIcon.setVisibility(View.GONE);
            }
        }

        // Type 1 labels a half-price second item, type 2 a free second item, and any other value
        // hides the label.
        if (list.get(position).getHalfRateTickProductType() == 1) {
            holder.tvHalfRateTick.setVisibility(View.VISIBLE);
            holder.tvHalfRateTick.setText("第2件5折");
        } else if (list.get(position).getHalfRateTickProductType() == 2) {
            holder.tvHalfRateTick.setVisibility(View.VISIBLE);
            holder.tvHalfRateTick.setText("第2件0元");
        }else {
            holder.tvHalfRateTick.setVisibility(View.GONE);
        }

        // The bean is captured at bind time, so a click reports the product shown when the row was
        // bound.
        holder.root.setOnClickListener(new MyListener(list.get(position)));
    }

    public class MyListener implements View.OnClickListener{
        HomeListModel.ProductListBean  vModel;
        public MyListener(HomeListModel.ProductListBean vModel) {
            this.vModel = vModel;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v, vModel);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
