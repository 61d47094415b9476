/*
 * Renders browsing history grouped by date: each row shows the group's date and builds a fresh
 * BrowsingHistoryGoodsAdapter in a three-column grid for that date's products. Clicks from the
 * inner grid come back through one OnItemClickListener per row. A tap on the add-cart button goes
 * to the ItemListener set by the host, but only while GlobalVariable.TOKEN_VALID is true;
 * otherwise it opens LoginActivity. A tap on the product area opens GoodsDetailsActivityV3 with
 * the product id. Add-cart clicks from logged-in users are dropped until setItemListener has been
 * called.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.bean.model.ScanHistoryInfoModel;

import java.util.List;

public class BrowsingHistoryAdapterV3 extends BaseQuickAdapter<ScanHistoryInfoModel.BrowsingHistoryBean, BaseViewHolder> {
    /**
     * Kept for building the inner adapters and for starting LoginActivity and
     * GoodsDetailsActivityV3 from the click handlers.
     */
    private Context mContext;

    public ItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Host callback for add-cart taps; while null, those taps from logged-in users do nothing.
     */
    private ItemListener itemListener;

    /**
     * resId is the row layout, which must contain tv_time and rlv_deatil.
     */
    public BrowsingHistoryAdapterV3(Context mContext, int resId, List<ScanHistoryInfoModel.BrowsingHistoryBean> datas) {
        super(resId, datas);
        this.mContext = mContext;

    }

    /**
     * Binds one date group: sets the date text, then wires a new inner grid adapter for the
     * group's products.
     */
    @Override
    protected void convert(BaseViewHolder helper, ScanHistoryInfoModel.BrowsingHistoryBean item) {
        if (item == null) {
            return;
        }
        TextView tvTime = helper.getView(R.id.tv_time);
        // An empty date leaves whatever text the recycled row showed before.
        if (!TextUtils.isEmpty(item.getDate())) {
            tvTime.setText(item.getDate());
        }
        RecyclerView goodsRl = helper.getView(R.id.rlv_deatil);
        // Only groups with at least one product get an inner adapter and layout manager.
        if (item.getProductDtoList() != null && item.getProductDtoList().size() > 0) {
            List<ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean> productList = item.getProductDtoList();
            // A new inner adapter is built on every bind, so the grid reflects the item's current
            // productDtoList.
            BrowsingHistoryGoodsAdapter goodsAdapter = new BrowsingHistoryGoodsAdapter(productList, mContext);
            goodsAdapter.setOnItemClickListener(new BrowsingHistoryGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean productBean) {
                    // The inner adapter sends both the add-cart button and the product area
                    // through this one callback, so the clicked view's id tells them apart.
                    switch (view.getId()) {
                        case R.id.AddCart:
                            if (GlobalVariable.TOKEN_VALID) {
                                // position is the product's index within this date group's list,
                                // not the outer row's position.
                                if (itemListener != null) itemListener.doCartByOrderId(item, productBean, position);
                            } else {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            }
                            break;
                        case R.id.linear_layout_click:
                            Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                            intent.putExtra("id", productBean.getId());
                            intent.putExtra("productbrowse", 18);
                            mContext.startActivity(intent);
                            break;
                    }
                }
            });
            // Three products per grid row.
            goodsRl.setLayoutManager(new GridLayoutManager(mContext, 3));
            goodsRl.setAdapter(goodsAdapter);
        }


    }




    /**
     * Implemented by the host to handle add-cart taps from logged-in users; it receives the date
     * group, the product and the product's index inside that group.
     */
    public interface ItemListener{
        void doCartByOrderId(ScanHistoryInfoModel.BrowsingHistoryBean item,ScanHistoryInfoModel.BrowsingHistoryBean.ProductBean product, int position);
    }
}
