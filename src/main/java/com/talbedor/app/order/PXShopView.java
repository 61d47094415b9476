/*
 * Builds its children in code rather than inflating XML, so the constructors alone produce the
 * full tree. setOrderInfoModel spreads one OrderInfoModel over the header, the products view and
 * the fee view. setVoucher only forwards to the fee view.
 */
package com.talbedor.app.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * An order's shop block: shop logo and name, the product rows (ShopProductsView) and the fee
 * summary (ShopFeeView), stacked.
 */
public class PXShopView extends LinearLayout {

    private ImageView mShopLogo;
    private TextView mShopName;
    private ShopProductsView mProductsView;
    private ShopFeeView mFeeView;

    public PXShopView(Context context) {
        // The one-argument form delegates with null attrs, so both constructors build the same
        // children.
        this(context, null);
    }

    public PXShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        mShopLogo = new ImageView(context);
        mShopName = new TextView(context);
        header.addView(mShopLogo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(mShopName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mProductsView = new ShopProductsView(context, null);
        addView(mProductsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFeeView = new ShopFeeView(context, null);
        addView(mFeeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fills the block from an existing order's details.
     */
    public void setOrderInfoModel(OrderInfoModel model) {
        if (model == null) {
            return;
        }
        // Each part is filled only when its data is present. A missing ShopInf leaves the header
        // untouched, and a null products list leaves the rows as they are. The fee view always
        // receives the whole model.
        OrderInfoModel.ShopInf shopInf = model.getShopInf();
        if (shopInf != null) {
            // A null shop name is shown as empty text.
            mShopName.setText(TextUtils.isEmpty(shopInf.getShopName()) ? "" : shopInf.getShopName());
            if (!TextUtils.isEmpty(shopInf.getShopLogo())) {
                Glide.with(getContext()).load(shopInf.getShopLogo()).into(mShopLogo);
            }
        }
        if (model.getProducts() != null) {
            mProductsView.setOrderInfoProductsModel(model.getProducts());
        }
        mFeeView.setOrderInfoFeeModel(model);
    }

    /**
     * Shows the voucher row: a count of available vouchers, "none", or the chosen deduction (see
     * ShopFeeView.setVoucher).
     */
    public void setVoucher(String voucherId, String voucherPrice) {
        mFeeView.setVoucher(voucherId, voucherPrice);
    }
}
