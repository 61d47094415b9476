/*
 * Binds each recharge plan row. The row shows the amount as a plain decimal, up to three bonus
 * labels that appear only for positive counts, and a selected or unselected colour scheme taken
 * from the item's check flag. Selection is read from the item on every bind, so whatever flips
 * that flag must also rebind the row before its colours change.
 */
package com.talbedor.app.v3.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.BalanceRechargeModelV3;

import java.math.BigDecimal;
import java.util.List;

public class BalanceRechargetAdapterV3 extends BaseQuickAdapter<BalanceRechargeModelV3.TRechargePlanCommonBean, BaseViewHolder> {


    public BalanceRechargetAdapterV3(int layoutResId, List<BalanceRechargeModelV3.TRechargePlanCommonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceRechargeModelV3.TRechargePlanCommonBean item) {

        // The amount is parsed into a BigDecimal, trailing zeros are dropped, and toPlainString
        // avoids exponent notation. For a money value of 100.00, stripTrailingZeros gives 1E+2 and
        // the shown text is 100, while 12.50 shows as 12.5.
        helper.setText(R.id.select_Price,new BigDecimal(item.getMoney()).stripTrailingZeros().toPlainString());

        helper.setText(R.id.select_Price, "" + (new BigDecimal(item.getMoney()).stripTrailingZeros().toPlainString()));

        // Each bonus label sets its visibility in both branches because rows are recycled. A zero
        // or negative count hides the label with GONE so it takes no space: give = 3 shows the
        // label and give = 0 removes it.
        if (item.getGive() > 0) {
            helper.setText(R.id.item_vip, "赠" + item.getGive() + "个月会员");
            helper.getView(R.id.item_vip).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_vip).setVisibility(View.GONE);
        }

        TextView name = (TextView) helper.getView(R.id.grid_tag);

        if (item.getOneTimeShopping() > 0){
            helper.setText(R.id.grid_tag, "加赠" + item.getOneTimeShopping() + "元");
            name.setVisibility(View.VISIBLE);
        }else {
            name.setVisibility(View.GONE);
        }

        if (item.getDiscountTotal() > 0){
            helper.setText(R.id.item_code, "赠" + item.getDiscountTotal() + "元优惠券");
            helper.getView(R.id.item_code).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.item_code).setVisibility(View.GONE);
        }

        // Checked rows take the highlighted background and red price. Unchecked rows take the
        // plain background and grey text. Both branches set the same four text colours and the
        // background, so nothing from a recycled row's earlier item survives.
        if (item.isCheck()){
            helper.setBackgroundRes(R.id.ll, R.drawable.select_vip);

            helper.setTextColor(R.id.select_Price, Color.parseColor("#FFEF1313"));
            helper.setTextColor(R.id.rmb, Color.parseColor("#FFEF1313"));
            helper.setTextColor(R.id.item_vip, Color.parseColor("#FF442900"));
            helper.setTextColor(R.id.item_code, Color.parseColor("#EF1313"));

        }else {
            helper.setBackgroundRes(R.id.ll, R.mipmap.im_vipbg);

            helper.setTextColor(R.id.select_Price, Color.parseColor("#FF333C40"));
            helper.setTextColor(R.id.rmb, Color.parseColor("#FF333C40"));
            helper.setTextColor(R.id.item_vip, Color.parseColor("#FF999999"));
            helper.setTextColor(R.id.item_code, Color.parseColor("#333333"));

        }
    }
}
