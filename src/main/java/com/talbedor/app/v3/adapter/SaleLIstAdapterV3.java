/*
 * Shows sale categories, one per ActivityProBean, each with an optional title and a nested
 * three-column grid of its products drawn by SaleTypeAdapterV3. A single listener covers both
 * levels. It is passed down to each nested grid, and both the category title and the more button
 * report onMoreClick with the whole category.
 */
package com.talbedor.app.v3.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.SalesListModel;

import java.util.List;

public class SaleLIstAdapterV3 extends BaseQuickAdapter<SalesListModel.ActivityProBean, BaseViewHolder> {
    SaleLIstAdapterV3.OnItemClickListener mOnItemClickListener;

    public SaleLIstAdapterV3(int layoutResId, @Nullable List<SalesListModel.ActivityProBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SalesListModel.ActivityProBean item) {
        if (item == null) {
            return;
        }

        RecyclerView rlv_list = helper.getView(R.id.rlv_list);
        TextView tv_title_two = helper.getView(R.id.tv_title_two);
        TextView tv_title_more = helper.getView(R.id.tv_title_more);

        // A missing category name hides the title entirely rather than showing empty text.
        if (!TextUtils.isEmpty(item.getCategoryName())) {
            tv_title_two.setText(item.getCategoryName());
            tv_title_two.setVisibility(View.VISIBLE);
        } else {
            tv_title_two.setVisibility(View.GONE);
        }

        List<SalesListModel.HotActivityProBean> productDtos = item.getProductDtos();

        // A fresh nested adapter is built on every bind and takes the listener held at that
        // moment, so a listener set later does not reach grids already bound.
        SaleTypeAdapterV3 saleTypeAdapterV3 = new SaleTypeAdapterV3(mContext, R.layout.item_sale_list_product_list, productDtos);
        rlv_list.setAdapter(saleTypeAdapterV3);
        saleTypeAdapterV3.setOnItemClickListener(mOnItemClickListener);

        // Three columns, so a category with 5 products lays out as rows of 3 and 2.
        rlv_list.setLayoutManager(new GridLayoutManager(mContext, 3));

        tv_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMoreClick(item);
                }
            }
        });

        tv_title_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMoreClick(item);
                }
            }
        });

    }


    public void setOnItemClickListener(SaleLIstAdapterV3.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * onDetailClick carries a single product and onMoreClick the whole category; this class itself
     * calls only onMoreClick.
     */
    public interface OnItemClickListener {
        void onDetailClick(SalesListModel.HotActivityProBean data);

        void onMoreClick(SalesListModel.ActivityProBean data);
    }
}
