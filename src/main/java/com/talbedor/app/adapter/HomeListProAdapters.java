/*
 * Fills a horizontal product row with InternalformBean product beans, using the same item_home_pro
 * layout and HomeListProAdapter.ViewHolder. onBindViewHolder sets only the logo and product name.
 * It also attaches a MyListener carrying the row's bean, which forwards clicks to the listener
 * from setOnItemClickListener. The constructor's list is kept by reference, and its size is the
 * item count.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.bean.InternalformBean;

import java.util.List;

/**
 * The adapter is typed on HomeListProAdapter.ViewHolder, not on its own nested ViewHolder, so
 * onCreateViewHolder must build that class.
 */
public class HomeListProAdapters extends RecyclerView.Adapter<HomeListProAdapter.ViewHolder>{
    Context context;

    List<InternalformBean.ProductListBean> list;
    public HomeListProAdapters(Context context, List<InternalformBean.ProductListBean> list) {
        this.list = list;
        this.context = context;

    }

    public interface OnItemClickListener{
        void onClick(View view, InternalformBean.ProductListBean vModel);
    }

    OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }



    @Override
    public HomeListProAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pro, parent, false);
        HomeListProAdapter.ViewHolder vh = new HomeListProAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(HomeListProAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).getProductLogo()).into(holder.iv_logo);
        String strsell=String.valueOf(list.get(position).getPrice());
        String strcost=String.valueOf(list.get(position).getOldPrice());
        holder.tvproname.setText(list.get(position).getProductName());

        // Clicks are taken on the whole row, and the bean bound here is the one reported.
        holder.itemView.setOnClickListener(new MyListener(list.get(position)));
    }

    public class MyListener implements View.OnClickListener{
        InternalformBean.ProductListBean  vModel;
        public MyListener(InternalformBean.ProductListBean vModel) {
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_logo;
        TextView tvproname;
        TextView money;  //销售价格
        TextView paymoney;  //原价

        /**
         * This field hides RecyclerView.ViewHolder's own itemView field of the same name, and it
         * is set to the same row view.
         */
        View itemView;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_logo = (ImageView)itemView.findViewById(R.id.ivLogo);
            money = (TextView)itemView.findViewById(R.id.lv_money);
            paymoney = (TextView)itemView.findViewById(R.id.lv_paymoney);
            tvproname = (TextView)itemView.findViewById(R.id.tvproname);

            this.itemView=itemView;
        }
    }
}
