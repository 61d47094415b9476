/*
 * Feeds a marquee view with helper entries. Each item shows the helper's avatar and a masked
 * "…助力成功" (help succeeded) line in which only the first character of the username is kept.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.CouponHelpDetailModelV3;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class CouponMarqueeListAdapterV3 extends CommonAdapter<CouponHelpDetailModelV3.HelpUserBean> {

    public CouponMarqueeListAdapterV3(Context context, int layoutId, List<CouponHelpDetailModelV3.HelpUserBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CouponHelpDetailModelV3.HelpUserBean bean, int position) {
        TextView tv = holder.getView(R.id.tv);
        ImageView ivPic = holder.getView(R.id.iv_pic);
        // Glide is bound to the application context, so image loads are not tied to any screen's
        // lifecycle.
        Glide.with(GApp.getAppContext()).load(bean.getPicUrl()).into(ivPic);
        // Example: username "abc" becomes "a**助力成功". A null or empty name falls back to three
        // asterisks.
        if (!TextUtils.isEmpty(bean.getUsername()) && bean.getUsername().length() > 0) {
            tv.setText(bean.getUsername().substring(0, 1) + "**助力成功");
        } else {
            tv.setText("***助力成功");
        }


    }
}
