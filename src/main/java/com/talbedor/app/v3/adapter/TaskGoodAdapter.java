/*
 * Shows product records, one row each, with a rounded image, name, price, optional activity price
 * and badge, and a cart-count badge. onBindViewHolder reads one record and writes each view's text
 * and visibility on every path, since holders are reused. Taps on the row area and on the
 * add-to-cart image both go to the same OnItemClickListener. The tapped view is passed along, so
 * the listener can tell the two apart.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ProductModelV3;

import java.util.List;

public class TaskGoodAdapter extends RecyclerView.Adapter<TaskGoodAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero.
     */
    private List<ProductModelV3.DataBean.RecordsBean> dataList;
    public Context mContext;
    /**
     * May be null; taps do nothing until setOnItemClickListener is called.
     */
    OnItemClickListener mOnItemClickListener;

    public TaskGoodAdapter(List<ProductModelV3.DataBean.RecordsBean> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    public void setNewData(List<ProductModelV3.DataBean.RecordsBean> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_product_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // With no list the holder is left as it was.
        if (dataList == null) {
            return;
        }
        final ProductModelV3.DataBean.RecordsBean goodBean = dataList.get(position);
        RequestOptions options = new RequestOptions();
        // Rounds corners with a radius of 35 pixels; the same options are reused for the activity
        // badge below.
        options = options.bitmapTransform(new RoundedCorners(35));

        Glide.with(mContext).load(goodBean.getPic()).apply(options).into(viewHolder.ivPic);
        if (goodBean.getCartNum() > 0) {
            viewHolder.tvgoodsNum.setVisibility(View.VISIBLE);
            viewHolder.tvgoodsNum.setText(goodBean.getCartNum() + "");
        } else {
            viewHolder.tvgoodsNum.setVisibility(View.GONE);
        }
        // Name is only written when non-empty; otherwise the text the recycled holder showed
        // before is cleared.
        if (!TextUtils.isEmpty(goodBean.getName())) {
            viewHolder.tvName.setText(goodBean.getName());
        } else {
            viewHolder.tvName.setText("");
        }
        // Caps the badge text: 150 shows "99+", 99 shows "99", and 0 or less hides the badge.
        if (goodBean.getCartNum() > 0) {
            if (goodBean.getCartNum() > 99) {
                viewHolder.tvgoodsNum.setText("99+");
            } else {
                viewHolder.tvgoodsNum.setText(goodBean.getCartNum() + "");
            }
            viewHolder.tvgoodsNum.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvgoodsNum.setVisibility(View.GONE);
        }
        // Only the value 1 counts as an active offer. The activity price becomes the main price
        // and the original price is shown struck through.
        if (goodBean.getIsActiveOpen() == 1) {
            viewHolder.tvPrice.setText(goodBean.getActivePrice() + "");
            viewHolder.ivActivity.setVisibility(View.VISIBLE);
            viewHolder.tvActivityPrice.setVisibility(View.VISIBLE);
            viewHolder.tvActivityPrice.setText("￥" + goodBean.getPrice());
            viewHolder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // For example, active price 8 and price 10 keep the struck price visible. Active price
            // 10 and price 10 make it INVISIBLE, which keeps its space in the layout.
            if (goodBean.getActivePrice() < goodBean.getPrice()) {
                viewHolder.tvActivityPrice.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvActivityPrice.setVisibility(View.INVISIBLE);
            }
            // Without an activity picture URL the badge is hidden, overriding the VISIBLE set
            // above.
            if (!TextUtils.isEmpty(goodBean.getActivityPicUrl())) {
                Glide.with(mContext).load(goodBean.getActivityPicUrl()).apply(options).into(viewHolder.ivActivity);
            } else {
                viewHolder.ivActivity.setVisibility(View.GONE);
            }
        } else {
            // Any value other than 1 shows the plain price and hides the badge and struck price.
            viewHolder.tvPrice.setText(goodBean.getPrice() + "");
            viewHolder.ivActivity.setVisibility(View.GONE);
            viewHolder.tvActivityPrice.setVisibility(View.INVISIBLE);
            viewHolder.tvPrice.setText(goodBean.getPrice() + "");
        }

        // Both listeners capture this bind's position and record.
        viewHolder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, goodBean);
                }
            }
        });
        viewHolder.AddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, goodBean);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean product);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Static, so it holds no adapter reference. Its fields are filled by ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImg)
        ImageView ivPic;
        @BindView(R.id.addCart)
        ImageView AddCart;
        @BindView(R.id.memeberImg)
        ImageView ivActivity;
        @BindView(R.id.productName)
        TextView tvName;
        @BindView(R.id.tv_normal_price)
        TextView tvActivityPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.linear_layout_click)
        RelativeLayout layoutClick;
        @BindView(R.id.tvgoodsNum)
        SuperTextView tvgoodsNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
