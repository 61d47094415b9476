/*
 * Fills each search suggestion row's text_name view with the item's getShowInfo value, using the
 * row layout passed to the constructor; BaseQuickAdapter handles inflation and recycling.
 */
package com.talbedor.app.v3.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.SearchViewModelV3;

import java.util.List;

public class SearViewAdapter extends BaseQuickAdapter<SearchViewModelV3.DataBean, BaseViewHolder> {

    public SearViewAdapter(int layoutResId, List<SearchViewModelV3.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchViewModelV3.DataBean item) {
        helper.setText(R.id.text_name, item.getShowInfo());
    }
}
