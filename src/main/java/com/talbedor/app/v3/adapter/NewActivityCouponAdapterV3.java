/*
 * Binds coupon rows in a BaseQuickAdapter list: each CouponInfoModel is shown as an amount, a
 * spending-threshold hint and a colour scheme chosen by its user state. The context passed in is
 * kept only to resolve colours and drawables inside convert, which the base adapter calls once for
 * each row it binds.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.CouponInfoModel;

import java.util.List;

public class NewActivityCouponAdapterV3 extends BaseQuickAdapter<CouponInfoModel, BaseViewHolder> {

    private Context mContext;

    public NewActivityCouponAdapterV3(Context mContext, int layoutId, @Nullable List<CouponInfoModel> data) {
        super(layoutId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfoModel item) {
        // A null item returns before any view is touched, so the recycled row keeps whatever the
        // previous binding set.
        if (item == null)
            return;
        TextView tv_unit = helper.getView(R.id.tv_unit);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_price_tip = helper.getView(R.id.tv_price_tip);
        RelativeLayout layout = helper.getView(R.id.layout);
        ImageView iv_state = helper.getView(R.id.iv_state);

        tv_price.setText(SystemUtils.getPrice(item.getMny()));
        // A positive limitUse builds the hint 满…可用 around SystemUtils.getPrice of the limit turned
        // into a string, so a limit of 50 gives 满, then getPrice("50"), then 可用; zero or less
        // shows 无门槛 (no threshold).
        if (item.getLimitUse() > 0) {
            tv_price_tip.setText("满" + SystemUtils.getPrice("" + item.getLimitUse()) + "可用");
        } else {
            tv_price_tip.setText("无门槛");
        }
        // States 3 and 2 get the same grey text and alternate background and differ only in the
        // badge drawn on iv_state; every other state takes the red scheme.
        if (item.getUserState() == 3) {
            tv_unit.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            tv_price_tip.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));

            layout.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_people_coupon2));
            iv_state.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_people_coupon_gq));
            iv_state.setVisibility(View.VISIBLE);
        } else if (item.getUserState() == 2) {
            tv_unit.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            tv_price_tip.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));

            layout.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_people_coupon2));
            iv_state.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_people_coupon_user));
            iv_state.setVisibility(View.VISIBLE);
        } else {
            // Every branch sets all three text colours, the background and the badge visibility,
            // so a recycled row never keeps the previous coupon's look.
            iv_state.setVisibility(View.GONE);
            tv_unit.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF304A));
            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF304A));
            tv_price_tip.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF304A));

            layout.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_people_coupon));
        }
    }
}
