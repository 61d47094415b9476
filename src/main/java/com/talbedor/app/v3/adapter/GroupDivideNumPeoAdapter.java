/*
 * Shows the members of one group in a RecyclerView: a circular avatar, a badge for the leader or
 * the current user, and any bean or coupon reward. The adapter keeps a Context and a list of
 * PeopleBean. setNewData replaces the list and redraws, getItemCount treats null as empty, and
 * rows are inflated from item_fruit_group_num_peo. Holders bind their views with ButterKnife, and
 * onBindViewHolder sets each view's text and visibility from one member.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.GroupDivideModelV3;

import java.util.List;

public class GroupDivideNumPeoAdapter extends RecyclerView.Adapter<GroupDivideNumPeoAdapter.ViewHolder> {

    private Context mContxt;
    /**
     * Member list kept by reference. When it is null, getItemCount returns zero.
     */
    List<GroupDivideModelV3.PeopleBean> logo;

    public GroupDivideNumPeoAdapter(Context mContxt, List<GroupDivideModelV3.PeopleBean> logo) {
        this.mContxt = mContxt;
        this.logo = logo;
    }

    /**
     * Replaces the member list and redraws all visible rows.
     */
    public void setNewData(List<GroupDivideModelV3.PeopleBean> logo) {
        this.logo = logo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return logo == null ? 0 : logo.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GroupDivideModelV3.PeopleBean peopleBean = logo.get(position);
        if (peopleBean != null) {
            // The avatar is circle-cropped, and the im_ql mipmap replaces it when the load fails.
            // This reads the same list element as peopleBean.
            Glide.with(mContxt).load(logo.get(position).getPicUrl()).error(R.mipmap.im_ql).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    into(holder.ivLogo);

            // The leader check comes first, so a member who is both leader and the current user
            // gets the leader label. The badge and the selection overlay are shown together and
            // hidden together.
            if (peopleBean.getIsLeader() == 1) {
                //是团长
                holder.tv_tz.setText("团长");
                holder.tv_tz.setBackground(
                        ContextCompat.getDrawable(mContxt, R.drawable.shape_group_divide_btn)
                );
                holder.tv_tz.setVisibility(View.VISIBLE);
                holder.ivLogoSelect.setVisibility(View.VISIBLE);

            } else {
                if (peopleBean.getIsSelf() == 1) {
                    //是自己
                    holder.tv_tz.setText("我");
                    holder.tv_tz.setBackground(
                            ContextCompat.getDrawable(mContxt, R.drawable.shape_group_divide_btn)
                    );
                    holder.tv_tz.setVisibility(View.VISIBLE);
                    holder.ivLogoSelect.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_tz.setVisibility(View.GONE);
                    holder.ivLogoSelect.setVisibility(View.GONE);
                }
            }

            // A bean count of 7 shows "+7". A count of zero or less hides the whole ll_beans row,
            // not just the number.
            if (peopleBean.getBeanNum() > 0) {
                //有爱心豆
                holder.tvBeans.setText("+" + peopleBean.getBeanNum());
                holder.ll_beans.setVisibility(View.VISIBLE);
            } else {
                holder.ll_beans.setVisibility(View.GONE);
            }

            // A positive coupon amount is formatted by SystemUtils.getPrice and wrapped as "+…元券".
            // Zero or less hides the coupon view.
            if(peopleBean.getCouponMoney()>0){
                //优惠券
                holder.tv_coupon.setText("+"+SystemUtils.getPrice(""+peopleBean.getCouponMoney())+"元券");
                holder.tv_coupon.setVisibility(View.VISIBLE);
            }else{
                holder.tv_coupon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, because RecyclerView adds each row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fruit_group_num_peo, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Inner class whose annotated fields ButterKnife fills from the item view in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.iv_logo_group_select)
        ImageView ivLogoSelect;
        @BindView(R.id.tv_tz)
        TextView tv_tz;
        @BindView(R.id.ll_beans)
        LinearLayout ll_beans;
        @BindView(R.id.tv_beans)
        TextView tvBeans;
        @BindView(R.id.tv_coupon)
        TextView tv_coupon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
