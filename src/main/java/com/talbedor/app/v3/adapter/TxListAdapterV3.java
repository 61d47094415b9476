/*
 * Shows each string item as an image, loading it with Glide into the row's iv_tx view.
 */
package com.talbedor.app.v3.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.List;

public class TxListAdapterV3 extends BaseQuickAdapter<String, BaseViewHolder> {

    public TxListAdapterV3(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.iv_tx);
        // The request is bound to the adapter's mContext, and the image is loaded into this row's
        // view.
        Glide.with(mContext).load(item).into(imageView);

    }
}
