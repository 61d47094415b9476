/*
 * Adapter that shows each label as a styled TextView. A non-empty name is set and shown, and its
 * type picks a background and text colour. An empty or null name hides the view with GONE, which
 * also removes its space from the layout.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;

import java.util.List;

public class GoodsLabelTypeAdapterV3 extends BaseQuickAdapter<GoodsLabelTypeModelV3, BaseViewHolder> {
    private Context mContext;

    public GoodsLabelTypeAdapterV3(Context context, int layoutResId, List<GoodsLabelTypeModelV3> data) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsLabelTypeModelV3 item) {
        if (item == null) return;
        TextView tvName = helper.getView(R.id.tv_name);
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
            // A type outside 1 to 4 sets no style. A recycled view keeps the background and colour
            // of its earlier label, for example a type 2 style when it last showed a type 2 label.
            if (item.getType() == 1) {
                tvName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_3_ff204a_storke));
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colortomato2));
            } else if(item.getType() == 2){
                tvName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_3_3ec160_storke));
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_3ec160));
            }else if (item.getType() == 3) {
                // Type 3 uses a mipmap image as its background where the other types use drawable
                // shapes.
                tvName.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_goods_label_coupon));
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colortomato2));
            }else if (item.getType() == 4) {
                tvName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_3_487bff_storke));
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_487bff));
            }
            // Visibility has to be reset here because a recycled view may have been set to GONE
            // for an empty name.
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);

        }
    }
}
