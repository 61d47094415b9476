/*
 * Binds one order record into a row. It shows the shop name and image, time, product image, name,
 * raw price, quantity and status text. Four action areas follow: reorder, cancel, details and pay.
 * Each area is hidden when its flag on the record is 0 and shown for any other value. Both
 * branches set visibility, so a recycled row never keeps the previous record's buttons.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.OrderDetailsListModelV3;

import java.util.List;

/**
 * Unlike OrderDetailsStayPayModelV3, convert here does not check item for null before reading it.
 */
public class OrderDetailsAllModelV3 extends BaseQuickAdapter<OrderDetailsListModelV3.OdsBean.RecordsBean, BaseViewHolder> {

    public OrderDetailsAllModelV3(int layoutResId, @Nullable List<OrderDetailsListModelV3.OdsBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsListModelV3.OdsBean.RecordsBean item) {
        // 店铺名

        helper.setText(R.id.order_details_store_name, item.getShopName());
        ImageView order_details_store_tx = helper.getView(R.id.order_details_store_tx);
        // Both images load through Glide with the base adapter's mContext.
        Glide.with(mContext).load(item.getShopPic()).into(order_details_store_tx);
        //  time
        helper.setText(R.id.order_details_time, item.getTime());
        ImageView order_details_product_im = helper.getView(R.id.order_details_product_im);
        Glide.with(mContext).load(item.getProductPic()).into(order_details_product_im);
        //  product name
        helper.setText(R.id.order_details_product_name, item.getProductName());
        //  product price
        helper.setText(R.id.order_details_product_price, item.getPrice() + "");
        //  product num
        helper.setText(R.id.order_details_product_num, item.getNum() + "");
        //  product state
        helper.setText(R.id.order_details_state, item.getDisPlayStatus());

        LinearLayout Layout_cancel = helper.getView(R.id.Layout_cancel);
        LinearLayout Layout_orderDetails = helper.getView(R.id.Layout_orderDetails);
        LinearLayout Layout_Pay = helper.getView(R.id.Layout_Pay);
        LinearLayout layout_one_more = helper.getView(R.id.layout_one_more);

        // Only this adapter handles layout_one_more, and a flag of 0 hides it.
        if (item.getIsOneMoreOrder() == 0) {//再来一单
            layout_one_more.setVisibility(View.GONE);
        } else {
            layout_one_more.setVisibility(View.VISIBLE);

        }
        if (item.getIsCancel() == 0) {//取消订单
            Layout_cancel.setVisibility(View.GONE);
        } else {
            Layout_cancel.setVisibility(View.VISIBLE);
        }
        if (item.getIsDetail() == 0) {//订单详情
            Layout_orderDetails.setVisibility(View.GONE);
        } else {
            Layout_orderDetails.setVisibility(View.VISIBLE);

        }


        // A flag of 0 hides the pay area, and any other value shows it.
        if (item.getIsPayOn() == 0){  //去支付
            Layout_Pay.setVisibility(View.GONE);
        }else {
            Layout_Pay.setVisibility(View.VISIBLE);

        }


    }
}
