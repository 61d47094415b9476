/*
 * Shows one nearby-shop product per row with its picture, name, formatted price and an optional
 * tag chosen from the product type. Tapping the row starts the goods detail screen for that
 * product.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.bean.model.NearShopInfoModel;

import java.util.List;

/**
 * 附近商家：商品列表适配器
 */
public class NearShopProductListAdapterV3 extends BaseQuickAdapter<NearShopInfoModel.ProductBean, BaseViewHolder> {

    /**
     * Used for the Glide load and to call startActivity when a row is tapped.
     */
    private Context mContext;

    public NearShopProductListAdapterV3(Context mContext, int layoutResId, List<NearShopInfoModel.ProductBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NearShopInfoModel.ProductBean item) {
        if (item == null) {
            return;
        }
        TextView tvLabel = helper.getView(R.id.iv_label);
        ImageView ivProductLogo = helper.getView(R.id.iv_product_logo);
        TextView tvProductName = helper.getView(R.id.tv_product_name);
        TextView tvProductPrice = helper.getView(R.id.tv_product_price);
        RelativeLayout relayout = helper.getView(R.id.relayout);

        // Type 1 shows 热销 and type 2 shows 力荐. Any other value hides the tag, which also clears a
        // tag left on a recycled row.
        if (item.getType() == 1) {
            tvLabel.setText("热销");
            tvLabel.setVisibility(View.VISIBLE);
        } else if (item.getType() == 2) {
            tvLabel.setText("力荐");
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        tvProductName.setText(item.getName());
        // The raw price is formatted by SystemUtils.getPrice before it is shown.
        tvProductPrice.setText(SystemUtils.getPrice(item.getPrice()));
        Glide.with(mContext).load(item.getPic()).into(ivProductLogo);

        relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets the product id under the key "id".
                Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
