/*
 * Binds shop rows: name, address, a circular logo, a line with score and distance, and a
 * goods_type marker shown only for shop type 1.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.OptinalShopsModelV3;

import java.util.List;

public class OptinalShopitemAdapterV3 extends BaseQuickAdapter<OptinalShopsModelV3, BaseViewHolder> {

    private Context mContext;

    public OptinalShopitemAdapterV3(Context mContext,int layoutId, @Nullable List<OptinalShopsModelV3> data) {
        super(layoutId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptinalShopsModelV3 item) {
        helper.setText(R.id.shop_name,item.getName());
        helper.setText(R.id.shop_address,item.getAddress());
        ImageView icon = (ImageView) helper.getView(R.id.iv_logo);
        // CircleCrop, applied through RequestOptions, crops the loaded logo to a circle before it
        // is set.
        Glide.with(mContext)
                .load(item.getPic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(icon);
        // The info line joins labels with raw values, so a score of 4.8 gives 店铺评分：4.8, then two
        // spaces, then 距离： followed by the distance as returned.
        helper.setText(R.id.shop_info,"店铺评分："+item.getScore()+"  距离："+item.getDistance());
        // Both branches set the visibility, so a recycled row never keeps the marker from another
        // shop.
        if(item.getShopType()==1){
            helper.getView(R.id.goods_type).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.goods_type).setVisibility(View.GONE);
        }

    }
}
