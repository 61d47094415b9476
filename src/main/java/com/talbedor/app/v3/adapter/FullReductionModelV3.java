/*
 * List adapter that renders each discount entry as one text line in tv_reduction.
 */
package com.talbedor.app.v3.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.ProductModelV3;

import java.util.List;

public class FullReductionModelV3 extends BaseQuickAdapter<ProductModelV3.DataBean.RecordsBean.DynamicInfoBean.DiscountsBean, BaseViewHolder> {
    public FullReductionModelV3(int layoutResId, List<ProductModelV3.DataBean.RecordsBean.DynamicInfoBean.DiscountsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModelV3.DataBean.RecordsBean.DynamicInfoBean.DiscountsBean item) {
        // The limit money and discount money are joined into one string. For example, limit 100
        // and discount 20 give "100减20元".
        helper.setText(R.id.tv_reduction, item.getLimitMoney() + "减" + item.getDiscountMoney() + "元");
    }
}
