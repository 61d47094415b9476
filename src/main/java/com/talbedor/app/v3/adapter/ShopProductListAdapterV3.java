/*
 * Binds one product line of an order summary. It shows the image, name, unit price, count, spec
 * and attribute text, a freight-saving note and a free tag. A line with invalid state 2 is drawn
 * greyed out with an invalid marker, and every other state uses the normal colours.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.ShopCartDataModelaV3;

import java.util.List;

public class ShopProductListAdapterV3 extends BaseQuickAdapter<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderProductDtoListBean, BaseViewHolder> {
    public ShopProductListAdapterV3(int layoutResId, @Nullable List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderProductDtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.OrderProductDtoListBean item) {

        ImageView iv_one= helper.getView(R.id.order_im);
        Glide.with(mContext).load(item.getProductLogo()).into(iv_one);
        TextView tv_freight_saved = helper.getView(R.id.tv_goods_fee);
        // The freight note shows only for a positive saved amount, which is formatted by
        // SystemUtils.getPrice and wrapped in the 减…元运费 text.
        if (item.getFreeFeeMoney() > 0) {
            tv_freight_saved.setText("减" + SystemUtils.getPrice(item.getFreeFeeMoney() + "") + "元运费");
            tv_freight_saved.setVisibility(View.VISIBLE);
        } else {
            tv_freight_saved.setVisibility(View.GONE);
        }
        // The spec value and the attributes are joined with no separator between them.
        helper.setText(R.id.product_attrbust, item.getSpecValue()+item.getAttributes());

        TextView tv_name= helper.getView(R.id.order_name);
        TextView tv_per= helper.getView(R.id.order_price);
        TextView tv_mount= helper.getView(R.id.product_num);
        TextView tv_yuan= helper.getView(R.id.textView40);
        TextView tv_mianfei= helper.getView(R.id.tv_free);
        // Only type 4 shows the free tag; both branches set visibility, so recycled rows stay
        // consistent.
        if (item.getType() == 4) {
            tv_mianfei.setVisibility(View.VISIBLE);
        } else {
            tv_mianfei.setVisibility(View.GONE);
        }

        tv_name.setText(item.getProductName());
        tv_per.setText(item.getPrice()+"");
        // The count is cast to int, which drops any fraction: 2.7 shows as 2.
        tv_mount.setText(Integer.toString((int) item.getCount()));

        // Each branch sets the alpha, the marker and all three text colours, so a recycled row
        // never mixes greyed and normal styles.
        if (item.getInvalidState() == 2) {
            iv_one.setAlpha(0.4f);
            helper.getView(R.id.tv_goods_inavli).setVisibility(View.VISIBLE);
            tv_yuan.setTextColor(ContextCompat.getColor(mContext, R.color.color_979797));
            tv_per.setTextColor(ContextCompat.getColor(mContext, R.color.color_979797));
                    tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_979797));
        } else {
            iv_one.setAlpha(1.0f);
            helper.getView(R.id.tv_goods_inavli).setVisibility(View.GONE);
            tv_yuan.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            tv_per.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
        }
    }
}
