/*
 * Binds each product of an order detail into a row with a points or cash price and one status
 * line. The status line shows a refund state or, failing that, spec and attribute text. Tapping
 * the row opens GoodsDetailsActivityV3 when the product id is positive, and otherwise shows a
 * toast. Tapping the fee icon opens a refund explanation dialog. That dialog is built on first
 * use, kept in fields and reused, and every row shows the same refundText given to the
 * constructor.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.bean.model.OrderDetailsModelV3;

import java.util.List;

public class OrderDetailsAdapterV3 extends BaseQuickAdapter<OrderDetailsModelV3.ProductDetailDtosBean, BaseViewHolder> {
    /**
     * This field hides the base adapter's context. It is set from the constructor and used for
     * Glide, intents, the toast and the dialog.
     */
    private Context mContext;
    /**
     * contentRule and materialDialogRule are filled only by the first dialogShowRefund call and
     * then reused for every row.
     */
    TextView contentRule;
    MaterialDialog materialDialogRule;
    private String refundText;

    public OrderDetailsAdapterV3(Context context, int layout, List<OrderDetailsModelV3.ProductDetailDtosBean> data, String refundText) {
        super(layout, data);
        this.mContext = context;
        this.refundText = refundText;
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderDetailsModelV3.ProductDetailDtosBean item) {
        ImageView productim = holder.getView(R.id.productim);

        //商品图片
        Glide.with(mContext).load(item.getPic()).into(productim);

        // Points branch: the cash views textView34 and productprice are hidden. For example, price
        // 12 with integral 300 gives getPrice("12") + "元+300", and price 0 gives "300".
        if (item.getIntegral() > 0) {
            if (item.getPrice() > 0) {
                holder.setText(R.id.tvIntegral, SystemUtils.getPrice(item.getPrice() + "") + "元+" + item.getIntegral());
            } else {
                holder.setText(R.id.tvIntegral, item.getIntegral() + "");
            }

            holder.getView(R.id.tvIntegral).setVisibility(View.VISIBLE);
            holder.getView(R.id.ivIntegral).setVisibility(View.VISIBLE);
            holder.getView(R.id.textView34).setVisibility(View.GONE);
            holder.getView(R.id.productprice).setVisibility(View.GONE);

        } else {
            // Cash branch: a price of 0 or less shows the literal "0" instead of a formatted
            // amount. tvIntegral is set INVISIBLE and keeps its space, while ivIntegral is set
            // GONE.
            if (item.getPrice() > 0) {
                holder.setText(R.id.productprice, SystemUtils.getPrice(item.getPrice() + ""));
            } else {
                holder.setText(R.id.productprice, "0");
            }

            holder.getView(R.id.ivIntegral).setVisibility(View.GONE);
            holder.getView(R.id.tvIntegral).setVisibility(View.INVISIBLE);
            holder.getView(R.id.textView34).setVisibility(View.VISIBLE);
            holder.getView(R.id.productprice).setVisibility(View.VISIBLE);
        }


        TextView producttxt = holder.getView(R.id.producttxt);
        ImageView im = holder.getView(R.id.order_im_fee);
        // The fee icon is hidden on every bind and shown again only in the weight-refund branch,
        // so a recycled row does not keep it.
        im.setVisibility(View.GONE);

        //商品数量
        holder.setText(R.id.productnum, item.getQuantity() + "");
        //商品名称
        holder.setText(R.id.productname, item.getName());

        // The branches are checked in order and only the first match applies. A weight-refund
        // remark wins. A refund count of 0 reads as refund in progress. Any count of 0 or more
        // reads as refunded, so spec and attributes appear only for negative counts. If no branch
        // matches, the text is cleared.
        if (!TextUtils.isEmpty(item.getWeightRefundRemark())) {
            // For example, the remark "3.50" gives "已退￥3.50差额", and only this branch shows the fee
            // icon.
            producttxt.setText("已退￥" + item.getWeightRefundRemark() + "差额");
            producttxt.setTextColor(Color.RED);
            im.setVisibility(View.VISIBLE);
        } else if (item.getRefundNum() == 0) {
            //退款中
            producttxt.setText("退款中");
            producttxt.setTextColor(Color.RED);
        } else if (item.getRefundNum() >= 0) {
            //已退款
            producttxt.setText("已退款" + item.getRefundNum() + "件");
            // For example, refundNum 2 gives "已退款2件".
            producttxt.setTextColor(Color.RED);
        } else if (!item.getSpec().isEmpty() && !item.getAttributes().isEmpty()) {
            //规格和属性
            producttxt.setText(item.getSpec() + item.getAttributes());
            producttxt.setTextColor(Color.parseColor("#FF979797"));
        } else if (!item.getSpec().isEmpty()) {
            producttxt.setTextColor(Color.parseColor("#FF979797"));
            producttxt.setText(item.getSpec());
        } else if (!item.getAttributes().isEmpty()) {
            producttxt.setTextColor(Color.parseColor("#FF979797"));
            producttxt.setText(item.getAttributes());
        } else {
            producttxt.setTextColor(Color.parseColor("#FF979797"));
            producttxt.setText("");
        }
        // The listener is set again on each bind. It passes the adapter-wide refundText, not any
        // value from this item.
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShowRefund(refundText);
            }
        });
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a positive id opens the goods page. The constant 7 is passed under
                // "productbrowse" as it stands.
                if (item.getId() > 0) {
                    Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("productbrowse", 7);
                    mContext.startActivity(intent);
                } else {
                    ToastShowImg.showText(mContext, "该店铺已关闭", ToastShowImg.TYPE_KULIAN);
                }

            }
        });
    }

    /**
     * 退款说明
     */
    public void dialogShowRefund(String refundText) {

        // The first call inflates integra_dialog_layout, sets the title and wires the dismiss
        // button. Later calls skip this and reuse the same views.
        if (materialDialogRule == null) {

            materialDialogRule = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.integra_dialog_layout, false).build();
            View mView = materialDialogRule.getView();
            TextView btn_sure = (TextView) mView.findViewById(R.id.btn_dismiss);
            contentRule = mView.findViewById(R.id.tv_content);
            TextView tv_title = mView.findViewById(R.id.tv_title);
            tv_title.setText("退款说明");

            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialogRule.dismiss();
                }
            });
        }
        // If the dialog is already showing, the call returns before touching the text, so a
        // repeated tap neither reopens it nor overwrites it.
        if (materialDialogRule == null || materialDialogRule.isShowing()) {
            return;
        }

        // Null or empty text shows "暂无内容" instead.
        if (!TextUtils.isEmpty(refundText)) {
            contentRule.setText(refundText);
        } else {
            contentRule.setText("暂无内容");
        }

        materialDialogRule.show();
    }
}
