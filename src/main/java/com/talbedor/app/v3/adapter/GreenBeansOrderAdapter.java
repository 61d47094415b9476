/*
 * Shows green-bean order rows in a RecyclerView. Each GreenBeanOrderListBean fills one row with
 * its picture, name, winner, participation count and period, and the row's buttons open detail,
 * ordering, customer-service or login screens. onCreateViewHolder inflates a row whose views
 * ButterKnife binds in ViewHolder, then onBindViewHolder fills them from the bean at that
 * position. The list is held by reference and swapped through setNewData, which redraws every row.
 * Click handlers capture the bean, so each row acts on the data it was last bound with.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.utils.CustomerServiceUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.v3.activity.GreenBeanDetailsActivityV3;
import com.talbedor.app.v3.activity.OrderDetailsActivityV3;
import com.talbedor.app.v3.activity.OrderNewActivityV3;
import com.talbedor.app.v3.bean.model.GreenBeansOrderListModel;

import java.util.List;

public class GreenBeansOrderAdapter extends RecyclerView.Adapter<GreenBeansOrderAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied; null is allowed and shows as an empty list through
     * getItemCount.
     */
    List<GreenBeansOrderListModel.GreenBeanOrderListBean> list;

    public GreenBeansOrderAdapter(Context context, List<GreenBeansOrderListModel.GreenBeanOrderListBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Replaces the whole list and redraws every row, since no finer change notification is sent.
     */
    public void setNewData(List<GreenBeansOrderListModel.GreenBeanOrderListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is always below getItemCount, so list is non-null whenever this runs.
        final GreenBeansOrderListModel.GreenBeanOrderListBean greenBeansInfoBean = list.get(position);
        Glide.with(mContext).load(greenBeansInfoBean.getProductPic()).into(holder.ivLogo);
        // Only winning entries (isPrize equal to 1) show the action button and the ivZj badge; any
        // other value hides both.
        if (greenBeansInfoBean.getIsPrize() == 1) {
            holder.addCart.setVisibility(View.VISIBLE);
            holder.ivZj.setVisibility(View.VISIBLE);
        } else {
            holder.addCart.setVisibility(View.GONE);
            holder.ivZj.setVisibility(View.GONE);
        }
        // A positive orderId means an order already exists, so the button reads 订单详情. Zero or less
        // makes it read 前往下单. The click handler below repeats the same test, keeping label and
        // action in step.
        if (greenBeansInfoBean.getOrderId() > 0){
            holder.addCart.setText("订单详情");
        }else {
            holder.addCart.setText("前往下单");
        }
        if (!TextUtils.isEmpty(greenBeansInfoBean.getProductName())) {
            holder.tvName.setText(greenBeansInfoBean.getProductName());
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(greenBeansInfoBean.getUserName())) {
            holder.tvUser.setText("获奖者:" + greenBeansInfoBean.getUserName());
        } else {
            holder.tvUser.setText("获奖者:");
        }
        // Zero and negative counts both print as 参与0次, while for example 7 prints 参与7次.
        if (greenBeansInfoBean.getJoinSize() > 0) {
            holder.tvNum.setText("参与" + greenBeansInfoBean.getJoinSize() + "次");
        } else {
            holder.tvNum.setText("参与0次");
        }
        // The period label is only written when dateNo is non-empty; for example "12" becomes
        // "12期".
        if (!TextUtils.isEmpty(greenBeansInfoBean.getDateNo())) {
            holder.tvTime.setText(greenBeansInfoBean.getDateNo() + "期");
        }
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.Intent intent=new android.content.Intent(mContext,GreenBeanDetailsActivityV3.class);
                intent.putExtra("id",greenBeansInfoBean.getGroupId());
                mContext.startActivity(intent);
            }
        });
        // A positive orderId opens OrderDetailsActivityV3 with extra key orderid. Otherwise
        // OrderNewActivityV3 gets the productSpecId under id and a type of 3.
        holder.addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (greenBeansInfoBean.getOrderId() > 0){
                    Intent intent=new Intent(mContext, OrderDetailsActivityV3.class);
                    intent.putExtra("orderid",greenBeansInfoBean.getOrderId());
                    mContext.startActivity(intent);
                }else {
                    Intent intent=new Intent(mContext, OrderNewActivityV3.class);
                    intent.putExtra("id",greenBeansInfoBean.getProductSpecId());
                    intent.putExtra("type",3);
                    mContext.startActivity(intent);
                }

            }
        });
        holder.ivKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With TOKEN_VALID set, customer service opens with the stored user logo, name and
                // phone plus this product's name. Otherwise the login screen opens instead.
                if (GlobalVariable.TOKEN_VALID) {
                    CustomerServiceUtils.goToCustomerService(mContext, SpUtil.getString(mContext, "user_logo"), SpUtil.getString(mContext, "user_name"), SpUtil.getString(mContext, "user_tel"), greenBeansInfoBean.getProductName());
                } else {
                    android.content.Intent intent=new android.content.Intent(mContext,LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // still passed so the row's layout params resolve against it.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_greenbeans_order_list, parent,false);
        return new ViewHolder(view);
    }

    /**
     * Inner class, so every holder belongs to an adapter instance; ButterKnife.bind fills the
     * annotated fields through GreenBeansOrderAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImg)
        ImageView ivLogo;
        @BindView(R.id.productName)
        TextView tvName;
        @BindView(R.id.tvDetail)
        TextView tvDetail;
        @BindView(R.id.addCart)
        TextView addCart;
        @BindView(R.id.tv_price)
        TextView tvTime;
        @BindView(R.id.activityPrice)
        TextView tvNum;
        @BindView(R.id.tvUser)
        TextView tvUser;
        @BindView(R.id.iv_kefu)
        ImageView ivKefu;
        @BindView(R.id.iv_zj)
        ImageView ivZj;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
