/*
 * Fills each membership privilege row: Glide loads the item's picture into member_pic_goods using
 * the adapter's mContext, and its name and subheading are set as text.
 */
package com.talbedor.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.bean.VipCenterBeanV3;

import java.util.List;

/**
 * 会员中心页面适配器
 */
public class VipCenterAdapterV3 extends BaseQuickAdapter<VipCenterBeanV3.TMemberPrivilegeListBean, BaseViewHolder> {


    /**
     * The caller's layout must contain member_pic_goods, member_tx_goods and
     * member_Exclusive_sale, because convert looks up these ids.
     */
    public VipCenterAdapterV3(int layoutResId, @Nullable List<VipCenterBeanV3.TMemberPrivilegeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipCenterBeanV3.TMemberPrivilegeListBean bean) {
        ImageView ImageView = holder.getView(R.id.member_pic_goods);




        Glide.with(mContext)
                .load(bean.getPic())
                .into(ImageView);



        holder.setText(R.id.member_tx_goods,  bean.getName());
        holder.setText(R.id.member_Exclusive_sale,  bean.getSubheading());
    }
}
