/*
 * Adapter for coupon rows. Each row shows the discount amount formatted by SystemUtils.getPrice,
 * the coupon name, a scope label picked by showType, and a button whose text, text alpha and row
 * background depend on state. State 0 is drawn at full opacity. States 1 and 2 dim the texts to
 * half, and state 2 also hides the button. A row tap goes to ItemListener: state 1 calls
 * doClickLook, state 0 calls doClickReceive, and other states do nothing.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.GoodsDetailCouponListModel;

import java.util.List;

public class GoodsCouponListAdapterV3 extends BaseQuickAdapter<GoodsDetailCouponListModel, BaseViewHolder> {
    /**
     * This context is kept for the ContextCompat drawable lookups in convert.
     */
    private Context mContext;
    private ItemListener itemListener;

    public ItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public GoodsCouponListAdapterV3(Context context, int layoutResId, List<GoodsDetailCouponListModel> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailCouponListModel item) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null) return;
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvMoney1 = helper.getView(R.id.tv_money1);
        // The discount is turned into a string by concatenation before getPrice formats it.
        tvMoney.setText(SystemUtils.getPrice(item.getDiscount() + ""));
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getCouponName());
        TextView tvName = helper.getView(R.id.tv_name);
        // A showType other than 1, 2 or 3 sets no text, so tvName keeps its previous value.
        if (item.getShowType() == 1) {
            tvName.setText("全场通用");
        } else if (item.getShowType() == 2) {
            tvName.setText("指定分类可用");
        } else if (item.getShowType() == 3) {
            tvName.setText("指定商品可用");
        }
        TextView tvBtn = helper.getView(R.id.tv_btn);
        tvBtn.setVisibility(View.VISIBLE);
        LinearLayout linearLayoutClick = helper.getView(R.id.linear_layout_click);
        // State 0 sets alpha back to 1, which undoes a recycled row's 0.5. A state other than 0, 1
        // or 2 keeps the alpha and background from the last binding.
        if (item.getState() == 0) {
            tvBtn.setText("立即领取");
            tvMoney.setAlpha(1.0f);
            tvMoney1.setAlpha(1.0f);
            tvName.setAlpha(1.0f);
            tvContent.setAlpha(1.0f);
            linearLayoutClick.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_goods_coupon_bg));
        } else if (item.getState() == 1) {
            tvBtn.setText("立即查看");
            linearLayoutClick.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_goods_coupon_recevie_bg));
            tvMoney.setAlpha(0.5f);
            tvMoney1.setAlpha(0.5f);
            tvName.setAlpha(0.5f);
            tvContent.setAlpha(0.5f);
        } else if (item.getState() == 2) {
            tvBtn.setText("立即查看");
            tvMoney.setAlpha(0.5f);
            tvMoney1.setAlpha(0.5f);
            tvName.setAlpha(0.5f);
            tvContent.setAlpha(0.5f);
            // Only state 2 hides the button; each bind makes it visible again before the state
            // branches.
            tvBtn.setVisibility(View.INVISIBLE);
            linearLayoutClick.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_goods_coupon_shixiao_bg));
        }
        // The item's state is read at click time. A state-2 row, or any other state, ignores the
        // tap even when a listener is set.
        linearLayoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    if (item.getState() == 1) {
                        itemListener.doClickLook(item);
                    } else if (item.getState() == 0) {
                        itemListener.doClickReceive(item);
                    }
                }
            }
        });
    }

    /**
     * This callback is set through setItemListener. The adapter calls doClickLook for state-1 rows
     * and doClickReceive for state-0 rows.
     */
    public interface ItemListener {
        void doClickLook(GoodsDetailCouponListModel model);

        void doClickReceive(GoodsDetailCouponListModel model);
    }


}
