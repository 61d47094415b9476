/*
 * Fills each marquee row from a NoticeBean. The title is always written, and the slogan view is
 * shown only when the notice carries a non-empty slogan.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

/**
 * 首页跑马灯
 */
public class HomeMarqueeAdapterV3 extends CommonAdapter<HomeListModelV3.NoticeBean> {
    public HomeMarqueeAdapterV3(Context context, int layoutId, List<HomeListModelV3.NoticeBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HomeListModelV3.NoticeBean model, int position) {
        TextView t_title = viewHolder.getView(R.id.tv);
        TextView t_slogan = viewHolder.getView(R.id.tv_slogan);
        // Both branches set the visibility, so a recycled row never keeps a slogan from an earlier
        // notice. A null or empty slogan hides the view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(model.getSlogan())) {
            t_slogan.setText(model.getSlogan());
            t_slogan.setVisibility(View.VISIBLE);
        }else {
            t_slogan.setVisibility(View.GONE);
        }
        t_title.setText(model.getTitle());

    }
}
