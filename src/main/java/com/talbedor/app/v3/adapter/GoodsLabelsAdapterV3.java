/*
 * Adapter that writes each string label into the item_label view.
 */
package com.talbedor.app.v3.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.List;

public class GoodsLabelsAdapterV3 extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsLabelsAdapterV3(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // toString on a String returns the same string. A null item throws NullPointerException
        // here.
        helper.setText(R.id.item_label, item.toString());
    }
}
