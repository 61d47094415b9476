/*
 * Binds each coupon in a vertical list row. A positive helpNumber shows a help-count line, isJump
 * and shareState set the button text and state icon, and states 1 to 3 show a status overlay.
 * Amount, threshold and title texts are built the same way as in the horizontal coupon adapter.
 * BaseQuickAdapter calls convert per row on recycled views, so most views are reset in every
 * branch. For state 0 only, the button tap goes to one of three listener callbacks chosen by
 * isJump and shareState, while a tap on the overlay always calls onGetClick.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.ThemeCouponModel;

import java.util.List;

/**
 * 主题优惠列表-竖版样式
 */
public class ThemeCouponVAdapter extends BaseQuickAdapter<ThemeCouponModel.ThemeCouponBean, BaseViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called, and both tap handlers check it before
     * calling.
     */
    OnItemClickListener mOnItemClickListener;
    /**
     * Used by ContextCompat.getDrawable to load the state icon on every bind.
     */
    public Context mContext;

    public ThemeCouponVAdapter(Context mContext, int layoutResId, List<ThemeCouponModel.ThemeCouponBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ThemeCouponModel.ThemeCouponBean item) {
        if (item == null) {
            return;
        }

        TextView tvNumPeople = helper.getView(R.id.tv_numPeople);
        TextView tvMoney = helper.getView(R.id.tv_money);//金额
        TextView tvName = helper.getView(R.id.tv_name);  //描述
        TextView tvClick = helper.getView(R.id.tv_click);  //按钮
        TextView tvContent = helper.getView(R.id.tv_content);//标题

        RelativeLayout layoutRight = helper.getView(R.id.layout_right);
        TextView tvCouponGetTip = helper.getView(R.id.tv_coupon_get_tip);
        TextView tvTipsBtn = helper.getView(R.id.tv_tipsbtn);
        ImageView ivState = helper.getView(R.id.iv_state);

        // For example, helpNumber 3 gives a fixed prefix, "3" and a fixed suffix. Zero or less
        // hides the line entirely so a recycled row does not show an old count.
        if (item.getHelpNumber() > 0) {
            tvNumPeople.setText("\u9700" + item.getHelpNumber() + "\u4eba\u52a9\u529b");
            tvNumPeople.setVisibility(View.VISIBLE);
        } else {
            tvNumPeople.setVisibility(View.GONE);
        }

        // The tips label is cleared when the text is null or empty, so a recycled row does not
        // keep the previous coupon's tips.
        if (!TextUtils.isEmpty(item.getStateTips())) {
            tvCouponGetTip.setText(item.getStateTips());
        } else {
            tvCouponGetTip.setText("");
        }
        // isJump 1 takes priority over shareState for both the icon and the button text.
        if (item.getIsJump() == 1) {
            ivState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_theme_coupon_have));
            tvClick.setText("\u7acb\u5373\u4f7f\u7528");
        } else {
            // Share states 1 and 2 both show the help icon and other values none; tvClick gets
            // back the claim text, so a recycled row keeps no owned icon or use-now text.
            tvClick.setText("\u7acb\u5373\u9886\u53d6");
            if (item.getShareState() == 1) {
                ivState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_theme_coupon_help));
            } else if (item.getShareState() == 2) {
                ivState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_theme_coupon_help));
            } else {
                ivState.setImageDrawable(null);
            }
        }

        // State 0 hides the overlay; states 1 to 3 show it with its status label, and any other
        // state leaves it as recycled.
        if (item.getState() == 0) {
            tvCouponGetTip.setVisibility(View.VISIBLE);
            layoutRight.setVisibility(View.GONE);
        } else {
            if (item.getState() == 1) {
                tvCouponGetTip.setVisibility(View.GONE);
                tvTipsBtn.setVisibility(View.VISIBLE);
                tvTipsBtn.setText("\u5df2\u5931\u6548");
                layoutRight.setVisibility(View.VISIBLE);
            } else if (item.getState() == 2) {
                tvCouponGetTip.setVisibility(View.GONE);
                tvTipsBtn.setVisibility(View.VISIBLE);
                tvTipsBtn.setText("\u5df2\u62a2\u5149");
                layoutRight.setVisibility(View.VISIBLE);
            } else if (item.getState() == 3) {
                tvCouponGetTip.setVisibility(View.GONE);
                tvTipsBtn.setVisibility(View.VISIBLE);
                tvTipsBtn.setText("\u660e\u65e5\u62a2");
                layoutRight.setVisibility(View.VISIBLE);
            }
        }

        // A positive limitMoney gives the formatted threshold between two fixed strings. Zero or
        // less uses a fixed label.
        if (item.getLimitMoney() > 0) {
            tvName.setText("\u6ee1" + SystemUtils.getPrice(item.getLimitMoney() + "") + "\u53ef\u7528");
        } else {
            tvName.setText("\u65e0\u95e8\u69db");
        }
        tvMoney.setText(SystemUtils.getPrice(item.getCouponMoney() + ""));
        // Without a coupon name, the title falls back to the limit and coupon amounts joined by
        // "-".
        if (!TextUtils.isEmpty(item.getCouponName())) {
            tvContent.setText(item.getCouponName());
        } else {
            tvContent.setText("\u6ee1" + SystemUtils.getPrice(item.getLimitMoney() + "") + "-" + SystemUtils.getPrice(item.getCouponMoney() + ""));
        }

        // The listener is replaced on every bind so it captures this row's item.
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 0 routes a tap. isJump 1 calls onGotoClick. Otherwise shareState 2
                // calls onGetClick, shareState 0 or 1 calls onShareClick, and any other shareState
                // does nothing. For example, state 0, isJump 0 and shareState 1 call onShareClick.
                if (mOnItemClickListener != null && item.getState() == 0) {
                    if (item.getIsJump() == 1) {//跳转到其他页面
                        mOnItemClickListener.onGotoClick(item);
                    } else {
                        if (item.getShareState() == 2) {//可领取
                            mOnItemClickListener.onGetClick(item);
                        } else if (item.getShareState() == 0) {//普通分享
                            mOnItemClickListener.onShareClick(item);
                        } else if (item.getShareState() == 1) {//助力分享
                            mOnItemClickListener.onShareClick(item);
                        }
                    }
                }
            }
        });

        // The overlay is visible for states 1 to 3, and tapping it calls onGetClick with no state
        // check, so the receiver can get items in those states.
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onGetClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Callbacks from the vertical coupon row for sharing, claiming and going to another page.
     */
    public interface OnItemClickListener {
        void onShareClick(ThemeCouponModel.ThemeCouponBean couponBean);

        void onGetClick(ThemeCouponModel.ThemeCouponBean couponBean);

        void onGotoClick(ThemeCouponModel.ThemeCouponBean couponBean);
    }
}
