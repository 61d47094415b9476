/*
 * Binds each coupon in a horizontal list row. The item's state and isJump values decide which of
 * two right-side layouts and which labels are visible, and the row also shows the amount,
 * threshold and title texts. BaseQuickAdapter calls convert once per row on a recycled view
 * holder, so each branch sets visibility and enabled flags itself instead of relying on defaults.
 * Taps go to the one OnItemClickListener given to setOnItemClickListener. The claim tap fires only
 * for state 0 with isJump 0, and the go-to-use tap fires whenever its label is tapped.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.ThemeCouponModel;

import java.util.List;

/**
 * 主题优惠列表-横版样式
 */
public class ThemeCouponHAdapter extends BaseQuickAdapter<ThemeCouponModel.ThemeCouponBean, BaseViewHolder> {
    /**
     * Receives claim and go-to taps. It stays null until setOnItemClickListener is called, and
     * while it is null taps do nothing.
     */
    ThemeCouponHAdapter.OnItemClickListener mOnItemClickListener;
    public Context mContext;

    /**
     * layoutResId is the row layout that the base adapter inflates, and convert looks up each of
     * its views by id.
     */
    public ThemeCouponHAdapter(Context mContext, int layoutResId, List<ThemeCouponModel.ThemeCouponBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ThemeCouponModel.ThemeCouponBean item) {
        // A null item returns early, so the recycled row keeps showing whatever it last bound.
        if (item == null) {
            return;
        }

        TextView tvMoney = helper.getView(R.id.tv_money);//金额
        TextView tvName = helper.getView(R.id.tv_name);  //描述
        TextView tvContent = helper.getView(R.id.tv_content);//标题

        LinearLayout layoutLeft = helper.getView(R.id.layout_left);
        RelativeLayout layoutRight = helper.getView(R.id.layout_right);  //领取按钮
        RelativeLayout layoutRight2 = helper.getView(R.id.layout_right2);//去使用右侧的按钮
        TextView tvGotoCoupon = helper.getView(R.id.tv_goto_coupon);//去使用
        TextView tvCouponGetTip = helper.getView(R.id.tv_coupon_get_tip);
        TextView tvTipsBtn = helper.getView(R.id.tv_tipsbtn);
        // Null or empty tips text clears the label, so a recycled row does not keep the previous
        // coupon's tips.
        if (!TextUtils.isEmpty(item.getStateTips())) {
            tvCouponGetTip.setText(item.getStateTips());
        } else {
            tvCouponGetTip.setText("");
        }
        // There are three cases. State 0 with isJump 0 shows the claimable layout with tips.
        // isJump 1 shows the go-to-use layout whatever the state is. Otherwise states 1 to 3 show
        // a disabled layout with a fixed status label. For example, state 2 with isJump 1 takes
        // the second branch, not the state-2 label.
        if (item.getState() == 0 && item.getIsJump() == 0) {
            layoutRight2.setVisibility(View.GONE);
            tvCouponGetTip.setVisibility(View.VISIBLE);
            tvTipsBtn.setVisibility(View.GONE);
            tvGotoCoupon.setVisibility(View.GONE);
            // Re-enabling is needed because an earlier bind of this recycled view may have
            // disabled the layout.
            layoutRight.setClickable(true);
            layoutRight.setEnabled(true);
        } else if (item.getIsJump() == 1) {
            layoutRight.setClickable(false);
            layoutRight.setEnabled(false);
            tvCouponGetTip.setVisibility(View.GONE);
            tvTipsBtn.setVisibility(View.GONE);
            tvGotoCoupon.setVisibility(View.VISIBLE);
            layoutRight2.setVisibility(View.VISIBLE);
        } else {
            // In this branch, a state other than 1, 2 or 3 leaves every visibility as the recycled
            // view had it.
            if (item.getState() == 1) {
                layoutRight.setEnabled(false);
                layoutRight.setClickable(false);
                tvCouponGetTip.setVisibility(View.GONE);
                tvTipsBtn.setVisibility(View.VISIBLE);
                tvGotoCoupon.setVisibility(View.GONE);
                // The label text is set and the label is shown in place of the go-to-use label.
                tvTipsBtn.setText("\u5df2\u5931\u6548");
                layoutRight2.setVisibility(View.VISIBLE);
            } else if (item.getState() == 2) {
                layoutRight.setEnabled(false);
                layoutRight.setClickable(false);
                tvCouponGetTip.setVisibility(View.GONE);
                tvTipsBtn.setVisibility(View.VISIBLE);
                tvGotoCoupon.setVisibility(View.GONE);
                tvTipsBtn.setText("\u5df2\u62a2\u5149");
                layoutRight2.setVisibility(View.VISIBLE);
            } else if (item.getState() == 3) {
                layoutRight.setEnabled(false);
                layoutRight.setClickable(false);
                tvCouponGetTip.setVisibility(View.GONE);
                tvTipsBtn.setVisibility(View.VISIBLE);
                tvGotoCoupon.setVisibility(View.GONE);
                tvTipsBtn.setText("\u660e\u65e5\u62a2");
                layoutRight2.setVisibility(View.VISIBLE);
            }
        }
        // A positive limitMoney is formatted by SystemUtils.getPrice and placed between two fixed
        // strings. Zero or a negative value uses a single fixed label instead.
        if (item.getLimitMoney() > 0) {
            tvName.setText("\u6ee1" + SystemUtils.getPrice(item.getLimitMoney() + "") + "\u53ef\u7528");
        } else {
            tvName.setText("\u65e0\u95e8\u69db");
        }
        // getPrice takes the amount as a string, which is built here by concatenating it with "".
        tvMoney.setText(SystemUtils.getPrice(item.getCouponMoney() + ""));

        // Without a coupon name, the title falls back to the limit and coupon amounts joined by
        // "-", each formatted by getPrice.
        if (!TextUtils.isEmpty(item.getCouponName())) {
            tvContent.setText(item.getCouponName());
        } else {
            tvContent.setText("\u6ee1" + SystemUtils.getPrice(item.getLimitMoney() + "") + "-" + SystemUtils.getPrice(item.getCouponMoney() + ""));
        }


        // A new listener is set on each bind so that it captures this row's item and replaces the
        // one left from the recycled row's earlier item.
        tvGotoCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onGotoClick(item);
                }
            }
        });

        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State and isJump are checked again at tap time, matching the first branch above,
                // so a disabled layout cannot trigger a claim even if a click reaches it.
                if (mOnItemClickListener != null && item.getState() == 0 && item.getIsJump() == 0) {
                    mOnItemClickListener.onGetClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(ThemeCouponHAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Callbacks from the horizontal coupon row: onGetClick for the claim layout and onGotoClick
     * for the go-to-use label.
     */
    public interface OnItemClickListener {
        void onGetClick(ThemeCouponModel.ThemeCouponBean couponBean);
        void onGotoClick(ThemeCouponModel.ThemeCouponBean couponBean);
    }
}
