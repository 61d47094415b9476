/*
 * Binds one group-buy order record to each list row: shop name, a fixed shop avatar, creation
 * time, product image, product name, paid amount, and a status label chosen from the numeric
 * status. The caller supplies the row layout id, and the base adapter calls convert for each
 * visible record with a recycled holder. Every bind applies the same fixed visibility to the
 * action areas, so all rows show the same buttons.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.GroupOrderListModelV3;

import java.util.List;

public class GroupOrderDetailsAllModelV3 extends BaseQuickAdapter<GroupOrderListModelV3.GroupOrderRecords, BaseViewHolder> {

    public GroupOrderDetailsAllModelV3(int layoutResId, List<GroupOrderListModelV3.GroupOrderRecords> data ) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOrderListModelV3.GroupOrderRecords item) {

        helper.setText(R.id.order_details_store_name, item.getShopName());//店铺名称

        ImageView imageView = helper.getView(R.id.order_details_store_tx);//店铺头像
        // The avatar is always the bundled group_tx image, not a picture taken from the record.
        Glide.with(mContext).load(R.mipmap.group_tx).into(imageView);

        helper.setText(R.id.order_details_time, item.getCreateTime());//时间

        ImageView imageView1 = helper.getView(R.id.order_details_product_im);//商品图片
        // Glide loads the record's picture into the recycled image view, replacing whatever an
        // earlier bind put there.
        Glide.with(mContext).load(item.getPic()).into(imageView1);

        helper.setText(R.id.order_details_product_name, item.getProductName());//商品名称

        helper.setText(R.id.order_details_product_price, item.getPayAmount());//商品价格

        TextView tvorderDetailsState = helper.getView(R.id.order_details_state);//订单状态文字修改
        // Status codes 0 to 3 each pick a label, and only code 3 also recolors the text to
        // color_999. A code outside 0 to 3 sets no label here, so the view keeps its previous
        // text.
        if (item.getStatus() == 0) {
            tvorderDetailsState.setText("未开启");
        } else if (item.getStatus() == 1) {
            tvorderDetailsState.setText("拼团中");
        } else if (item.getStatus() == 2) {
            tvorderDetailsState.setText("拼团成功");
        } else if (item.getStatus() == 3) {
            tvorderDetailsState.setText("拼团失败");
            tvorderDetailsState.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
        }
        // The action label is the same fixed text for every record, whatever its status.
        helper.setText(R.id.tv_status,"拼团详情");

        LinearLayout layout_cancel = helper.getView(R.id.Layout_cancel);

        LinearLayout layout_group = helper.getView(R.id.layout_group);
        layout_group.setVisibility(View.GONE);

        LinearLayout layout_orderDetails = helper.getView(R.id.Layout_orderDetails);

        LinearLayout payLayout = helper.getView(R.id.Layout_Pay);


        // Only the pay area stays visible; the cancel, group and order-details areas are hidden
        // for every record.
        layout_cancel.setVisibility(View.GONE);

        layout_orderDetails.setVisibility(View.GONE);

        payLayout.setVisibility(View.VISIBLE);

        layout_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


}
