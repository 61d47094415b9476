/*
 * Lists green-bean group products in a RecyclerView. Each GreenBeansInfoBean fills a row with
 * picture, name, price, bean cost, period and a read-only progress bar of places taken against
 * places needed. Tapping the row or its join button opens GreenBeanDetailsActivityV3 for the
 * bean's groupId; the join button first tells an optional ItemListener which position was tapped.
 * Data is held by reference and replaced through setNewData, which redraws all rows.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.activity.GreenBeanDetailsActivityV3;
import com.talbedor.app.v3.bean.model.GreenBeansIndexModel;

import java.util.List;

public class GreenBeansProductAdapter extends RecyclerView.Adapter<GreenBeansProductAdapter.ViewHolder> {
    List<GreenBeansIndexModel.GreenBeansInfoBean> list;
    private Context mContext;
    /**
     * May stay null; the join button then only opens the detail screen.
     */
    ItemListener itemListener;
    public void  setItemListener(ItemListener itemListener){
        this.itemListener=itemListener;
    }

    /**
     * Callback for the join button, receiving the position the row was bound at.
     */
    public interface ItemListener{
        public void doClickLook(int postiosn);
    }

    public GreenBeansProductAdapter(Context context, List<GreenBeansIndexModel.GreenBeansInfoBean> list) {
        mContext = context;
        this.list = list;
    }

    public void setNewData(List<GreenBeansIndexModel.GreenBeansInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final GreenBeansIndexModel.GreenBeansInfoBean greenBeansInfoBean = list.get(position);
        Glide.with(mContext).load(greenBeansInfoBean.getProductPic()).into(holder.ivLogo);
        // The bar only displays progress, so touch, focus and selection are all switched off on
        // every bind.
        holder.seekbar.setClickable(false);
        holder.seekbar.setEnabled(false);
        holder.seekbar.setSelected(false);
        holder.seekbar.setFocusable(false);
        // Max is total places and progress is places taken; for example 30 of 50 fills 60% of the
        // bar. Max is set first because ProgressBar limits progress to the current max.
        holder.seekbar.setMax(greenBeansInfoBean.getNumberCount());
        holder.seekbar.setProgress(greenBeansInfoBean.getJoinNumber());

        if (!TextUtils.isEmpty(greenBeansInfoBean.getProductName())) {
            holder.tvName.setText(greenBeansInfoBean.getProductName());
        }
        // Only a positive price goes through SystemUtils.getPrice, as a string; zero or negative
        // shows the currency sign alone.
        if (greenBeansInfoBean.getPrice()>0){
            holder.activityPrice.setText("￥" +SystemUtils.getPrice(greenBeansInfoBean.getPrice()+""));
        }else {
            holder.activityPrice.setText("￥" );
        }

        // The label is the bean cost, for example 5 gives 5豆参与.
        holder.addCart.setText(greenBeansInfoBean.getBean()+"豆参与");
        if (!TextUtils.isEmpty(greenBeansInfoBean.getDateNo())) {
            holder.tvTime.setText(greenBeansInfoBean.getDateNo() + "期");
        }
        // Both counts are drawn in the same highlight colour through HTML font tags; 30 joined of
        // 50 reads 已参与30人/总需50人次.
        holder.tvNum.setText(Html.fromHtml("已参与<font color='#FF3F0E'>" + greenBeansInfoBean.getJoinNumber() + "</font>人/" + "总需<font color='#FF3F0E'>" + greenBeansInfoBean.getNumberCount() + "</font>人次"));

        holder.rlProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.Intent intent=new android.content.Intent(mContext,GreenBeanDetailsActivityV3.class);
                intent.putExtra("id",greenBeansInfoBean.getGroupId());
                mContext.startActivity(intent);
            }
        });
        holder.addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the activity starts, with the position captured at bind
                // time rather than re-read on click.
                if(itemListener!=null){
                    itemListener.doClickLook(position);
                }
                android.content.Intent intent=new android.content.Intent(mContext,GreenBeanDetailsActivityV3.class);
                intent.putExtra("id",greenBeansInfoBean.getGroupId());
                mContext.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_greenbeans_good, parent,false);
        return new ViewHolder(view);
    }

    /**
     * ButterKnife.bind fills these fields through GreenBeansProductAdapter$ViewHolder_ViewBinding
     * when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImg)
        ImageView ivLogo;
        @BindView(R.id.productName)
        TextView tvName;
        @BindView(R.id.activityPrice)
        TextView activityPrice;
        @BindView(R.id.addCart)
        TextView addCart;
        @BindView(R.id.allLayout)
        RelativeLayout rlProduct;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.seekbar)
        AppCompatSeekBar seekbar;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_satus)
        TextView tvSatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
