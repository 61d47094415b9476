/*
 * Fills each marquee row with a HotBotBean's keyword as its only text; the position argument is
 * not used.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

/**
 * 首页跑马灯
 */
public class HomeMarqueeSearchAdapterV3 extends CommonAdapter<HomeListModelV3.HotBotBean> {
    public HomeMarqueeSearchAdapterV3(Context context, int layoutId, List<HomeListModelV3.HotBotBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HomeListModelV3.HotBotBean model, int position) {
        TextView t_title = viewHolder.getView(R.id.tv);
        // Only the tv view is written, so any other view in the row layout keeps its inflated
        // content.
        t_title.setText(model.getKeyword());
    }
}
