/*
 * Fills rows for the marquee library's CommonAdapter from bargain entries: each entry's picture
 * goes into iv_pic and its text into tv, and either is skipped when empty. Unlike MarqueeAdapter,
 * the text is set as plain text and not parsed as HTML.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.BargainingGoodsModelV3;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class MarqueeListAdapterV3 extends CommonAdapter<BargainingGoodsModelV3.BargainListBean> {
    public MarqueeListAdapterV3(Context context, int layoutId, List<BargainingGoodsModelV3.BargainListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, BargainingGoodsModelV3.BargainListBean item, int position) {
        TextView title = viewHolder.getView(R.id.tv);
        ImageView image = viewHolder.getView(R.id.iv_pic);
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            // Glide is tied to the application context, so these loads do not follow any
            // activity's lifecycle.
            Glide.with(GApp.getAppContext()).load(item.getPicUrl()).into(image);
        }
        if (!TextUtils.isEmpty(item.getText())) {
            title.setText(item.getText());
        }

    }

}
