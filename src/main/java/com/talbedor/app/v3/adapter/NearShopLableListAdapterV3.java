/*
 * Binds plain strings into single-text rows, writing each string into tv_name; a null item leaves
 * the row untouched. NearShopListAdapterV3 uses it for both a shop's activity list and its label
 * list.
 */
package com.talbedor.app.v3.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.List;

/**
 * 附近商家：标签列表适配器
 */
public class NearShopLableListAdapterV3 extends BaseQuickAdapter<String, BaseViewHolder> {

    public NearShopLableListAdapterV3(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item == null) {
            return;
        }
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item);
    }
}
