/*
 * Binds an activity group item into a discount card with a rounded picture, an activity price and
 * a struck-through marking price. The base adapter calls convert for each row with that row's
 * item.
 */
package com.talbedor.app.v3.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.HomeListModelV3;

import java.util.List;

public class DiscountActivityAdapter extends BaseQuickAdapter<HomeListModelV3.ActivityGroupBean, BaseViewHolder> {
    public DiscountActivityAdapter(int layoutResId, @Nullable List<HomeListModelV3.ActivityGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListModelV3.ActivityGroupBean item) {
        // A null item returns early and leaves the row untouched.
        if (item == null) {
            return;
        }
        ImageView iv_discount_pic = helper.getView(R.id.iv_discount_pic);
        // An empty picture URL skips loading, so a recycled view keeps its earlier image.
        if (!TextUtils.isEmpty(item.getPic())) {
            RequestOptions mRequestOptions = new RequestOptions();
            // Corners get a 15-pixel radius. mContext here is the context held by the base
            // adapter.
            mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
            Glide.with(mContext).load(item.getPic()).apply(mRequestOptions).into(iv_discount_pic);
        }
        // The strike-through is set only when the price is present, and nothing here clears it, so
        // a recycled view keeps the line.
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_discount_activity_price, item.getPrice());
            TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
            tv_discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间线
        }
        if (!TextUtils.isEmpty(item.getMarkingPrice())) {
            // The marking price is shown with a "¥" prefix; an empty value clears the text.
            helper.setText(R.id.tv_discount_price, "¥" + item.getMarkingPrice());
        } else {
            helper.setText(R.id.tv_discount_price, "");
        }
    }
}
