/*
 * Shows a list of image URLs, loading each one into iv_pic with Glide using the context passed to
 * the constructor.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.List;

public class OrderGoodsInavListAdapterV3 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * This field hides the base adapter's context and is set only from the constructor.
     */
    private Context mContext;

    public OrderGoodsInavListAdapterV3(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null URL returns early, so the recycled view keeps its previous image.
        if (item == null) {
            return;
        }
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item).into(iv_pic);

    }
}
