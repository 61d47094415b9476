package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbedor.app.ControlActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.RefundInfoModel;

import java.util.List;

/**
 * Shows the products of a refund as a checkable list: each row gets the name, logo, count and
 * price, an optional member price, and a checkbox that mirrors the product's selected flag. A
 * checkbox click reaches the outside only through OnCheckClickListener, which gets the row
 * position, price text and count captured at bind time. The adapter never writes the selection
 * back. The caller has to update isSelected, or the box returns to the model's value the next time
 * the row is bound.
 */
public class OrderRefundProAdapter extends RecyclerView.Adapter<OrderRefundProAdapter.ViewHolder> {
    private List<RefundInfoModel.ProductsBean> products;
    private OnCheckClickListener onCheckClickListener;

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public Context mContext;

    public OrderRefundProAdapter(List<RefundInfoModel.ProductsBean> products, Context mContext) {
        this.products = products;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refunds, parent, false);
        final ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        RefundInfoModel.ProductsBean productsBean = products.get(position);
        holder.tvproname.setText(productsBean.getProductName());
        // The logo is loaded with the request options shared from ControlActivity.
        Glide.with(mContext).load(productsBean.getProductLogo()).apply(ControlActivity.options).into(holder.ivProLogo);
        holder.proNum.setText("x" + productsBean.getCount());
        holder.tvproprice.setText("¥" + productsBean.getPrice());
        // A member price of exactly 0 means there is none and hides the member row; any other
        // value shows it.
        if (productsBean.getMemberPrice() != 0) {
            holder.laymember.setVisibility(View.VISIBLE);
            holder.tvmemberprice.setText("¥" + productsBean.getMemberPrice());
        } else {
            holder.laymember.setVisibility(View.GONE);
        }
        holder.cb_select_child.setChecked(productsBean.isSelected());
        // A new listener is set on every bind, so a recycled row reports its current position,
        // price and count rather than those of the product it showed before.
        holder.cb_select_child.setOnClickListener(new MyCheckClickListener(position,productsBean.getPrice(),productsBean.getCount()));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox cb_select_child;
        public final ImageView ivProLogo;
        public final TextView tvproname;
        public final TextView proNum;
        public final TextView tvproprice;
        public final LinearLayout laymember;
        public final TextView tvmemberprice;
        public final View root;

        public ViewHolder(View root) {
            super(root);
            cb_select_child = (CheckBox) root.findViewById(R.id.cb_select_child);
            ivProLogo = (ImageView) root.findViewById(R.id.ivProLogo);
            tvproname = (TextView) root.findViewById(R.id.tvproname);
            proNum = (TextView) root.findViewById(R.id.proNum);
            tvproprice = (TextView) root.findViewById(R.id.tvproprice);
            laymember = (LinearLayout) root.findViewById(R.id.laymember);
            tvmemberprice = (TextView) root.findViewById(R.id.tvmemberprice);
            this.root = root;
        }
    }

    private class MyCheckClickListener implements View.OnClickListener {
        int mPosition;
        String mproPrice;
        int procount;

        public MyCheckClickListener(int position,String proPrice,int count) {
            this.mPosition = position;
            this.mproPrice=proPrice;
            this.procount=count;
        }

        @Override
        public void onClick(View v) {
            // Clicks made before a listener is set, or after it is set to null, are dropped.
            if (onCheckClickListener != null) {
                onCheckClickListener.onCheckedClick(v, mPosition,mproPrice,procount);
            }
        }
    }

    /**
     * Gets the clicked view, the row position, the price as the text from getPrice, and the count.
     */
    public interface OnCheckClickListener {
        void onCheckedClick(View v, int position, String price, int count);
    }
}
