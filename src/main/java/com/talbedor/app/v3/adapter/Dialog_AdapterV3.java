/*
 * Shows a list of strings by writing each one into the item_txt view of the given row layout.
 */
package com.talbedor.app.v3.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.List;

public class Dialog_AdapterV3 extends BaseQuickAdapter<String, BaseViewHolder> {
    public Dialog_AdapterV3(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string is set as it is, with no trimming or formatting.
        helper.setText(R.id.item_txt, item.toString());

    }
}
