/*
 * Binds product rows of a themed activity list. For each ProductBean, convert() loads the rounded
 * product image and the corner badge, shows or hides the exclusive tag, the cart-count badge and
 * the selling-point text, builds a horizontal strip of promotion labels, and fills the price views
 * in one of two layouts chosen by isHeart. The isHeart flag is fixed in the constructor or
 * replaced through setNewData, and every bind reads it. Both the whole row and the add-cart icon
 * report clicks to one listener, which the caller registers with setOnItemClickListener.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;
import com.talbedor.app.v3.bean.model.ThemeActivitiesModelV3;

import java.util.ArrayList;
import java.util.List;

public class ThemeListVGoodAdapter2 extends BaseQuickAdapter<ThemeActivitiesModelV3.ProductMode.ProductBean, BaseViewHolder> {
    /**
     * Own context, passed in by the constructor and used for every Glide load and label-strip
     * layout manager in convert().
     */
    public Context mContext;
    /**
     * Kept in step with the list handed to the base adapter by the constructor and by setNewData.
     */
    private List<ThemeActivitiesModelV3.ProductMode.ProductBean> dataList;
    /**
     * Receives both row clicks and add-cart clicks; while it is null, clicks are ignored.
     */
    ThemeListVGoodAdapter2.OnItemClickListener mOnItemClickListener;
    /**
     * Selects the price layout in convert(): true fills the savings views and both price texts,
     * false uses the strike-through comparison.
     */
    boolean isHeart = false;

    public ThemeListVGoodAdapter2(Context context, int layoutResId,
                                  List<ThemeActivitiesModelV3.ProductMode.ProductBean> data, boolean isHeart) {
        super(layoutResId, data);
        this.dataList = data;
        this.mContext = context;
        this.isHeart = isHeart;
    }

    /**
     * The local reference, the flag and the base class list all change here, so convert() is
     * fed from the new list.
     */
    public void setNewData(List<ThemeActivitiesModelV3.ProductMode.ProductBean> data, boolean isHeart) {
        this.dataList = data;
        this.isHeart = isHeart;
        // The flag is set before this call so the rebinds it triggers already read the new value.
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ThemeActivitiesModelV3.ProductMode.ProductBean productBean) {
        final ImageView productImg = helper.getView(R.id.productImg);
        final ImageView addCart = helper.getView(R.id.addCart);
        final ImageView memberImg = helper.getView(R.id.memeberImg);
        TextView productName = helper.getView(R.id.productName);
        final TextView normalPrice = helper.getView(R.id.tv_normal_price);
        final TextView price = helper.getView(R.id.tv_price);
        final TextView goodsType = helper.getView(R.id.goods_type);
        final ImageView cornerImg = helper.getView(R.id.item_product_corner);
        final RecyclerView labelList = helper.getView(R.id.rlv_goods_label);
        final TextView sloganView = helper.getView(R.id.item_slogan);
        RelativeLayout RelativeLayout_click = helper.getView(R.id.linear_layout_click);
        SuperTextView cartNum = helper.getView(R.id.tvgoodsNum);

        // These two views are looked up only when isHeart is true, so only the heart layout has to
        // contain them.
        if (isHeart) {
            TextView tv_lish = helper.getView(R.id.tv_lish);
            TextView tv_normal_price2 = helper.getView(R.id.tv_normal_price2);
            // The savings amount is formatted through SystemUtils.getPrice, while the lineation
            // price is concatenated as it is.
            tv_lish.setText("立省\n￥" + SystemUtils.getPrice(productBean.getSavingPrice()));
            tv_normal_price2.setText("￥" + productBean.getLineationPrice());
        }


        RequestOptions optio = new RequestOptions();
        // A 35 px corner radius rounds the product image and the activity image further down.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(35));

        Glide.with(mContext).load(productBean.getProductPic()).apply(options).into(productImg);
        //控制专享

        if (!TextUtils.isEmpty(productBean.getShopType()) && productBean.getShopType().equals("1")) {
            //专享
            goodsType.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the tag is hidden explicitly whenever shopType is anything but
            // "1", including null or empty.
            goodsType.setVisibility(View.GONE);
        }


        if (productBean.getCartNum() > 0) {
            cartNum.setVisibility(View.VISIBLE);
            cartNum.setText(productBean.getCartNum() + "");
        } else {
            cartNum.setVisibility(View.GONE);
        }

        // The name is written only when it is non-empty, so an empty name leaves the text the
        // recycled view already had.
        if (!productBean.getProductName().isEmpty()) {
            productName.setText(productBean.getProductName());
        }

        // The corner image loads only for a non-empty URL; otherwise the view is hidden so a
        // recycled row does not show the previous product's badge.
        if (!TextUtils.isEmpty(productBean.getCornerPic())) {
            Glide.with(mContext).load(productBean.getCornerPic()).into(cornerImg);
            cornerImg.setVisibility(View.VISIBLE);
        } else {
            cornerImg.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(productBean.getSellPoint())) {
            sloganView.setText(productBean.getSellPoint());
            sloganView.setVisibility(View.VISIBLE);
        } else {
            sloganView.setVisibility(View.GONE);
        }

        // Labels are collected in a fixed order with a type code: cornerDiscount 1, cornerDerate
        // 2, one entry per ticket 3, cornerDefined 4. Example: a discount plus two tickets gives
        // three labels typed 1, 3, 3.
        List<GoodsLabelTypeModelV3> goodsLabelTypeModelList = new ArrayList<>();
        if (!TextUtils.isEmpty(productBean.getCornerDiscount())) {
            //折扣
            GoodsLabelTypeModelV3 goodsLabelTypeModel = new GoodsLabelTypeModelV3(productBean.getCornerDiscount(), 1);
            goodsLabelTypeModelList.add(goodsLabelTypeModel);
        }
        if (!TextUtils.isEmpty(productBean.getCornerDerate())) {
            //降价
            GoodsLabelTypeModelV3 goodsLabelTypeModel = new GoodsLabelTypeModelV3(productBean.getCornerDerate(), 2);
            goodsLabelTypeModelList.add(goodsLabelTypeModel);
        }
        // A null or empty ticket list adds no labels.
        if (productBean.getCornerTicketList() != null && productBean.getCornerTicketList().size() > 0) {
            for (int i = 0; i < productBean.getCornerTicketList().size(); i++) {
                GoodsLabelTypeModelV3 goodsLabelTypeModel = new GoodsLabelTypeModelV3(productBean.getCornerTicketList().get(i), 3);
                goodsLabelTypeModelList.add(goodsLabelTypeModel);
            }
        }
        if (!TextUtils.isEmpty(productBean.getCornerDefined())) {
            //自定义
            GoodsLabelTypeModelV3 goodsLabelTypeModel = new GoodsLabelTypeModelV3(productBean.getCornerDefined(), 4);
            goodsLabelTypeModelList.add(goodsLabelTypeModel);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A fresh GoodsLabelTypeAdapterV3 and layout manager are built on every bind, so the strip
        // shows only this product's labels.
        labelList.setAdapter(new GoodsLabelTypeAdapterV3(mContext, R.layout.item_goods_labei, goodsLabelTypeModelList));
        labelList.setLayoutManager(manager);
        // An empty label list hides the strip entirely.
        if (goodsLabelTypeModelList.size() > 0) {
            labelList.setVisibility(View.VISIBLE);
        } else {
            labelList.setVisibility(View.GONE);
        }

        // Counts above 99 are capped in the text: 150 shows "99+", 42 shows "42", and 0 or below
        // hides the badge.
        if (productBean.getCartNum() > 0) {
            if (productBean.getCartNum() > 99) {
                cartNum.setText("99+");
            } else {
                cartNum.setText(productBean.getCartNum() + "");
            }
            cartNum.setVisibility(View.VISIBLE);
        } else {
            cartNum.setVisibility(View.GONE);
        }

        if (!isHeart) {//普通类型
            // The struck-through lineation price and the activity image appear only when the
            // lineation price is strictly higher. Equal prices, such as 20 and 20, fall to the
            // else branch, which shows just the current price.
            if (productBean.getLineationPrice() > productBean.getProductPrice()) {
                price.setText(productBean.getProductPrice() + "");
                memberImg.setVisibility(View.VISIBLE);
                normalPrice.setVisibility(View.VISIBLE);
                normalPrice.setText("￥" + productBean.getLineationPrice());
                // setFlags replaces all of the text paint's flags with the strike-through flag
                // alone.
                normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // memberImg was made visible above and is hidden again when there is no activity
                // picture URL.
                if (!TextUtils.isEmpty(productBean.getActivityPicUrl())) {
                    Glide.with(mContext).load(productBean.getActivityPicUrl()).apply(options).into(memberImg);
                } else {
                    memberImg.setVisibility(View.GONE);
                }
            } else {
                price.setText(productBean.getProductPrice() + "");
                memberImg.setVisibility(View.GONE);
                normalPrice.setVisibility(View.GONE);
            }

        } else {//心中有数
            // The heart layout writes both prices without touching visibility or strike-through;
            // its savings views were filled at the top.
            normalPrice.setText("￥" + productBean.getLineationPrice());
            price.setText(productBean.getProductPrice() + "");
        }

        // Both click targets send the clicked view together with the bound productBean, so the
        // listener can tell a row tap from an add-cart tap by the view it gets.
        RelativeLayout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, productBean);
                }
            }
        });
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, productBean);
                }
            }
        });
    }

    public void setOnItemClickListener(ThemeListVGoodAdapter2.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Callback for both click targets; blog is the bean bound to the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ThemeActivitiesModelV3.ProductMode.ProductBean blog);
    }
}
