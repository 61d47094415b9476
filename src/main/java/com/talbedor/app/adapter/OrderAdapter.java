/*
 * Binds each order row: the shop name and amount, a status label built from the order state and
 * the refund state, the refund views, the first product with a count of the rest, and which action
 * buttons show. Every action view gets a MyListener. It forwards the clicked view, the order and
 * the adapter's order type to the one OnItemClickListener set from outside, so the caller tells
 * the actions apart by the view. The order type is fixed at construction and decides whether the
 * order-info entry and the product area are clickable.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.model.OrderListModel;
import com.talbedor.app.model.ProductModel;

import java.util.List;

/**
 * 功能包括:
 * 1 显示订单数量和钱数
 * 2 订单状态显示(更详细一些)
 * 3 订单商品显示
 * 订单的按钮显示.
 * 4 多余商品的显示
 */
public class OrderAdapter extends BaseQuickAdapter<OrderListModel, BaseViewHolder> {
    //用于Glide图片加载
    RequestOptions options = new RequestOptions();
    /**
     * Receives every button and area click in every row, so it has to be set before any row can be
     * clicked.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OrderAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, OrderListModel itemmodel, String OrderType);
    }

    /**
     * Order type given at construction; convert compares it with "3" and MyListener passes it back
     * with each click.
     */
    public String OrderState;

    /**
     * The row layout is always item_order_list; BaseQuickAdapter keeps the data and calls convert
     * once for each bound item.
     */
    public OrderAdapter(Context context, List<OrderListModel> data, String OrderType) {
        super(R.layout.item_order_list, data);
        //Glide图片加载设置
        options.placeholder(R.mipmap.bg_load).error(R.mipmap.bg_load).fallback(R.mipmap.bg_load);
        OrderState = OrderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListModel item) {

        helper.setText(R.id.tname, item.shopName).setText(R.id.tvmoney, "¥" + item.money);
        LinearLayout productlayout = helper.getView(R.id.productlay);
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvDelOrder = helper.getView(R.id.tvDelOrder);//删除订单
        TextView tvRefund = helper.getView(R.id.tvRefund);//申请退货
        TextView tvComment = helper.getView(R.id.tvComment);//申请商品评语
        TextView tvcancelRefund = helper.getView(R.id.tvcancelRefund);//取消申请退货
        TextView tvRefundInfo = helper.getView(R.id.tvRefundInfo);//退款信息
        TextView tvrefundstate = helper.getView(R.id.tvrefundstate);//退款状态
        TextView tvpricestate = helper.getView(R.id.tvpricestate);//金额说明
        TextView layothers = helper.getView(R.id.layothers);//其他商品的消息
        TextView tvOrderInfo = helper.getView(R.id.tvOrderInfo);//订单信息
        TextView tvOrderPay = helper.getView(R.id.tvOrderPay);//订单支付
        // The pay button shows only for state 0, the same state that is labelled 待支付 below.
        if (item.state == 0) {
            tvOrderPay.setVisibility(View.VISIBLE);
        } else {
            tvOrderPay.setVisibility(View.GONE);
        }
        // The order-state label is used only when refunState is 0 or 3. The values 1, 2 and 4
        // replace it with a refund label, and any other refunState sets no text at all.
        if (item.refunState == 0 || item.refunState == 3) {
            switch (item.state) {
                case 0:
                    tvState.setText("待支付");
                    break;
                case 1:
                    tvState.setText("超时关闭");
                    break;
                case 2:
                    tvState.setText("待配送");
                    break;
                case 3:
                    tvState.setText("待配送");
                    break;
                case 4:
                    tvState.setText("商家拒接单");
                    break;
                case 5:
                    tvState.setText("待配送");
                    break;
                case 6:
                    tvState.setText("待配送");
                    break;
                case 7:
                    tvState.setText("配送中");
                    break;
                // State 10 shows the awaiting-review label only while canComment is true;
                // otherwise it shows the finished label.
                case 10:
                    if (item.canComment) {
                        tvState.setText("待评价");
                    } else {
                        tvState.setText("订单完成");
                    }
                    break;
                case 11:
                    tvState.setText("订单已关闭");
                    break;
                default:
                    tvState.setText("订单已关闭");
                    break;
            }
        } else {
            if (item.refunState == 1) {
                tvState.setText("退款申请中");
            } else if (item.refunState == 2) {
                tvState.setText("退款中");
            } else if (item.refunState == 4) {
                tvState.setText("退款完成");
            }
        }
        // A refundFlag of 0 means no refund: the status text turns gray, the caption reads 实付 and
        // the refund views are hidden. Any other value colours the status, switches the caption to
        // 退款金额 and shows the refund views. Values other than 1 and 2 show the refund-state view
        // without setting its text.
        if (item.refundFlag != 0) {//是否有退货
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colortomato2));
            tvpricestate.setText("退款金额");
            tvrefundstate.setVisibility(View.VISIBLE);
            tvRefundInfo.setVisibility(View.VISIBLE);
            if (item.refundFlag == 1) {
                tvrefundstate.setText("全部退款");
            } else if (item.refundFlag == 2) {
                tvrefundstate.setText("部分退款");
            }
            //取消退款是否显示
            if (item.cancelRefund) {
                tvcancelRefund.setVisibility(View.VISIBLE);
            } else {
                tvcancelRefund.setVisibility(View.GONE);
            }
        } else {
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.gray10));
            tvrefundstate.setVisibility(View.INVISIBLE);
            tvRefundInfo.setVisibility(View.GONE);
            tvcancelRefund.setVisibility(View.GONE);
            tvpricestate.setText("实付");
        }
        // Runs after the refund colouring, so any label containing 完成, such as 订单完成 or 退款完成, ends
        // in the accent colour.
        if (tvState.getText().toString().contains("完成")) {
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        }
        //商品的信息
        List<ProductModel> products = item.products;
        // Rows are recycled, so product views from the previous binding are removed before this
        // order's products are added.
        productlayout.removeAllViews();
        //装入商品信息
        if (products != null) {
            // Only the first product is added. On the second pass the layout already holds one
            // child, so the remaining-count text is shown and the loop ends. With 3 products one
            // row is shown and the text reads 等2件其他商品; with 1 product the loop runs once and hides
            // the text.
            for (ProductModel pd : products) {
                View products_view = LayoutInflater.from(mContext).inflate(R.layout.item_pro, null);
                ImageView prologo = (ImageView) products_view.findViewById(R.id.prologo);
                TextView tvname = (TextView) products_view.findViewById(R.id.tvname);
                TextView tvinfo = (TextView) products_view.findViewById(R.id.tvinfo);
                TextView prostates = (TextView) products_view.findViewById(R.id.prostates);//商品状态
                Glide.with(mContext).load(pd.logo).into(prologo);
                tvname.setText(pd.name);
                tvinfo.setText("X" + pd.count);
                // A product state of 0 or less hides the label but keeps its space; states above 4
                // show the label without setting its text.
                if (pd.state > 0) {
                    prostates.setVisibility(View.VISIBLE);
                    if (pd.state == 1) {
                        prostates.setText("申请退款中");
                    } else if (pd.state == 2) {
                        prostates.setText("同意退款,打款中");
                    } else if (pd.state == 3) {
                        prostates.setText("退款拒绝");
                    } else if (pd.state == 4) {
                        prostates.setText("退款成功");
                    }
                } else {
                    prostates.setVisibility(View.INVISIBLE);
                }
                if (productlayout.getChildCount() == 1) {
                    layothers.setVisibility(View.VISIBLE);
                    layothers.setText("等" + (products.size() - 1) + "件其他商品");
                    break;
                } else {
                    layothers.setVisibility(View.GONE);
                }

                productlayout.addView(products_view);
            }

        }
        //先传递按钮的是否显示属性
        if (!Boolean.valueOf(item.canDel)) {
            // Reached when canDel, read through Boolean.valueOf, is not true; only a true result
            // shows the delete button.
            tvDelOrder.setVisibility(View.GONE);
        } else {
            tvDelOrder.setVisibility(View.VISIBLE);
        }
        if (item.canComment) {
            tvComment.setVisibility(View.VISIBLE);
        } else {
            tvComment.setVisibility(View.GONE);
        }
        // For order type "3" the order-info entry is hidden, and the product area and
        // remaining-count text get no click listener. For other types all three open the order
        // through the listener.
        if ("3".equals(OrderState)) {
            tvOrderInfo.setVisibility(View.GONE);
        } else {
            layothers.setOnClickListener(new MyListener(item));
            productlayout.setOnClickListener(new MyListener(item));
            tvOrderInfo.setOnClickListener(new MyListener(item));
        }
        // Each action view gets a new MyListener holding this row's order, replacing the one from
        // any earlier binding of the recycled view.
        tvDelOrder.setOnClickListener(new MyListener(item));//删除订单
        tvRefund.setOnClickListener(new MyListener(item));//申请退款
        tvComment.setOnClickListener(new MyListener(item));//申请评论
        tvRefundInfo.setOnClickListener(new MyListener(item));//显示退款信息
        tvcancelRefund.setOnClickListener(new MyListener(item));//取消申请退款
        tvOrderPay.setOnClickListener(new MyListener(item));//订单支付
    }

    /**
     * Click handler tied to one order; it hands the clicked view, that order and the adapter's
     * OrderState to the outer listener.
     */
    public class MyListener implements View.OnClickListener {
        OrderListModel itemmodel;

        public MyListener(OrderListModel itemmodel) {
            this.itemmodel = itemmodel;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v, itemmodel, OrderState);
        }
    }

}
