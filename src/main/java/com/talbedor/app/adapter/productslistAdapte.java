/*
 * Binds each ProductslistBean to the productslist_item layout: BaseQuickAdapter calls convert for
 * each row, which loads the picture with Glide and wires the row's click view to the one listener
 * set through setOnItemClick.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.bean.ProductslistBean;

import java.util.List;

/**
 * Product pictures on the old home page; a tap on a picture is reported with its item.
 */
public class productslistAdapte extends BaseQuickAdapter<ProductslistBean, BaseViewHolder> {

    Context context;
    List<ProductslistBean> data;
    /**
     * Read when a tap happens, not when the row binds, so a listener set or replaced after binding
     * still gets the clicks; while it is null, taps do nothing.
     */
    OnItemClick onItemClick;

    public productslistAdapte(Context context, List<ProductslistBean> data) {
        super(R.layout.productslist_item, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductslistBean item) {
        ImageView imageView = helper.getView(R.id.productslist_imageview);
        // Glide.with(view) ties the load to the screen holding the row, and a new load into the
        // same ImageView replaces the earlier one when a row is recycled.
        Glide.with(helper.convertView).load(item.getPic()).into(imageView);
        final int position = helper.getAdapterPosition();
        helper.getView(R.id.productslist_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(item, position);
                }
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(ProductslistBean bean, int position);
    }
}
