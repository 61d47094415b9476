/*
 * Lists addresses with BaseQuickAdapter, writing each ListBean's address into the select_name view
 * of the row layout the caller passes to the constructor.
 */
package com.talbedor.app.v3.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.HomeAddressModelV3;

import java.util.List;

public class SelectAddressAdapterV3 extends BaseQuickAdapter<HomeAddressModelV3.ListBean, BaseViewHolder> {
    public SelectAddressAdapterV3(int layoutResId, List<HomeAddressModelV3.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeAddressModelV3.ListBean listBean) {
        // The item is read without a null check, so the data list must not hold null entries.
        helper.setText(R.id.select_name, listBean.getAddress());
    }


}
