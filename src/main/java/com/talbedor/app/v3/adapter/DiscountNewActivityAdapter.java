/*
 * Binds a product record into a discount card with a rounded picture, a struck-through original
 * price and an activity price. Numeric prices are turned into text by string concatenation.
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
import com.talbedor.app.v3.bean.model.ProductModelV3;

import java.util.List;

public class DiscountNewActivityAdapter extends BaseQuickAdapter<ProductModelV3.DataBean.RecordsBean, BaseViewHolder> {
    public DiscountNewActivityAdapter(int layoutResId, @Nullable List<ProductModelV3.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModelV3.DataBean.RecordsBean item) {
        if (item == null) {
            return;
        }
        ImageView iv_discount_pic = helper.getView(R.id.iv_discount_pic);

        // An empty picture URL skips loading, so a recycled view keeps its earlier image.
        if (!TextUtils.isEmpty(item.getPic())) {
            RequestOptions mRequestOptions = new RequestOptions();
            mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
            Glide.with(mContext).load(item.getPic()).apply(mRequestOptions).into(iv_discount_pic);
        }
        // A price of zero or less leaves the original-price view as it was. Above zero, the price
        // is shown with a "¥" prefix and struck through.
        if (item.getPrice() > 0) {
            helper.setText(R.id.tv_discount_price, "¥" + item.getPrice());
            TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
            tv_discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间线
        }
        // When the activity price is not above zero, the normal price is used instead. For
        // example, with an activity price of 0 and a price of 99, the activity field shows the
        // same number as the struck "¥" original, without the prefix.
        if (item.getActivePrice() > 0) {
            helper.setText(R.id.tv_discount_activity_price, item.getActivePrice() + "");

        } else {
            helper.setText(R.id.tv_discount_activity_price, item.getPrice() + "");
        }


    }
}
