/*
 * Declares an adapter over the same saved-shop row data as ShopCollectionAdapter. Its convert
 * binds nothing, so each row shows its layout exactly as inflated.
 */
package com.talbedor.app.v3.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.v3.bean.model.ShopCollectionModelV3;

import java.util.List;

public class ShopCollectionAdapterV3 extends BaseQuickAdapter<ShopCollectionModelV3.DataBean, BaseViewHolder> {

    public ShopCollectionAdapterV3(int layoutResId, List<ShopCollectionModelV3.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCollectionModelV3.DataBean item) {

    }
}
