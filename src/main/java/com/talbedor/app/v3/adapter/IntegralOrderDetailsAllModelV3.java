/*
 * Binds each RecordBean of the redemption records into a row with its exchange number, name,
 * integral cost followed by a fixed unit, display status, and an image. Type 2 switches the row to
 * the coupon layout with a fixed coupon background image. Every other type shows the record's
 * picture and the order-details layout.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.IntegralRecordsModelV3;

import java.util.List;

public class IntegralOrderDetailsAllModelV3 extends BaseQuickAdapter<IntegralRecordsModelV3.RecordBean, BaseViewHolder> {

    public IntegralOrderDetailsAllModelV3(int layoutResId, List<IntegralRecordsModelV3.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, IntegralRecordsModelV3.RecordBean item) {
        helper.setText(R.id.order_details_store_name, "兑换单号：" + item.getNo());
        ImageView order_details_product_im = helper.getView(R.id.order_details_product_im);
        helper.setText(R.id.order_details_product_name, item.getName());
        helper.setText(R.id.order_details_product_integral, item.getIntegral() + "小青豆");
        helper.setText(R.id.order_details_state, item.getDisPlayStatus());

        // Both branches below set the visibility of both layouts, so a recycled row switches
        // cleanly between the coupon form and the product form.
        LinearLayout LayoutorderDetails = helper.getView(R.id.Layout_orderDetails);
        LinearLayout Layout_coupon = helper.getView(R.id.Layout_coupon);

        if(item.getType()==2){
            Layout_coupon.setVisibility(View.VISIBLE);
            LayoutorderDetails.setVisibility(View.GONE);
            // mContext is not declared in this class; it is the context field inherited from
            // BaseQuickAdapter.
            Glide.with(mContext)
                    .load(R.mipmap.ic_integral_list_coupon_bg)
                    .into(order_details_product_im);
        }else {
            Glide.with(mContext)
                    .load(item.getPic())
                    .into(order_details_product_im);
            Layout_coupon.setVisibility(View.GONE);
            LayoutorderDetails.setVisibility(View.VISIBLE);
        }

    }
}
