/*
 * Renders one product row on an order screen. It fills a fixed set of views that are inflated from
 * a layout and bound through ShopProductItemView_ViewBinding. Four public setters each take a
 * different product model: pay order, cart submit, order detail or group-buy. Each setter decides
 * which price, badge, struck-through original price and refund label appear. A setter changes only
 * the views it touches, and ShopProductsView builds a fresh row for each product and calls one
 * setter on it.
 */
package com.talbedor.app.order;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.model.OrderSubmitModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.SystemUtils;

public class ShopProductItemView extends RelativeLayout {


    /**
     * These fields are package-private because the generated binding class in the same package
     * assigns them directly. Each id must exist in px_shop_product_item_view, or binding throws.
     */
    @BindView(R.id.px_shop_product_logo_imageview)
    ImageView mLogoImageView;
    @BindView(R.id.px_shop_product_activity_type_textview)
    TextView mActivityTypeTextView;
    @BindView(R.id.px_shop_product_product_name_textview)
    TextView mNameTextView;
    @BindView(R.id.px_shop_product_price_textview)
    TextView mPriceTextView;
    @BindView(R.id.px_shop_product_origin_price_textview)
    TextView mOriginPriceTextView;
    @BindView(R.id.px_shop_product_activity_name_textview)
    TextView mActivityNameTextView;
    @BindView(R.id.px_shop_product_num_textview)
    TextView mNumTextView;
    @BindView(R.id.viewbottom)
    View viewbottom;
    @BindView(R.id.activitePrice)
    TextView activitePrice;
    @BindView(R.id.activiteIcon)
    ImageView activiteIcon;
    @BindView(R.id.tvrefundstate)
    TextView tvrefundstate;

    /**
     * Kept for the Glide image loads and color lookups that the setters make.
     */
    private Context mContext;
    private PayOrderModel.ProductsBean model;
    private OrderSubmitModel.ArrayBean.ProductsBean  submitCartsModel;

    /**
     * The layout is inflated into this view before ButterKnife.bind, so the bound ids can be found
     * among its children. If the two calls were swapped, binding would fail on the first required
     * view.
     */
    public ShopProductItemView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        LayoutInflater.from(ctx).inflate(R.layout.px_shop_product_item_view, this);
        ButterKnife.bind(this);
        mContext = ctx;
    }

    /**
     * Fills the row from a pay-order product. When an activity is attached, it shows the activity
     * tag, the activity name and the pre-discount price struck through. Otherwise those three
     * views are hidden.
     */
    public void setModel(PayOrderModel.ProductsBean model) {
        this.model = model;
        Glide.with(mContext).load(model.getLogo()).into(mLogoImageView);
        mNameTextView.setText(model.getName());
        mPriceTextView.setText("¥" + DataInfo.doubleToString(Double.valueOf(model.getAftercutMoney())));
        if (model.getActive() != null) {
            mActivityTypeTextView.setText(model.getActive().getType());
            mOriginPriceTextView.setText("¥" + model.getBeforecutMoney());
            mOriginPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mActivityNameTextView.setText(model.getActive().getName());
            // getColor returns a color resource id, which setBackgroundResource accepts as the
            // tag's background.
            mActivityTypeTextView.setBackgroundResource(getColor(model.getActive().getType()));
        } else {
            mActivityTypeTextView.setVisibility(GONE);
            mActivityNameTextView.setVisibility(GONE);
            mOriginPriceTextView.setVisibility(GONE);
        }
        // The quantity is shown as X followed by the count, so a count of 2 gives X2.
        mNumTextView.setText("X"+model.getCount());
    }

    /**
     * Fills the row from a cart item being submitted. The activity tag, activity name and original
     * price are always hidden here. Any special price is carried by the badge pair, activiteIcon
     * plus activitePrice.
     */
    public void setSubmitCartsModel(OrderSubmitModel.ArrayBean.ProductsBean  submitCartsModel){
        this.submitCartsModel = submitCartsModel;
        Glide.with(mContext).load(submitCartsModel.getProductLogo()).into(mLogoImageView);

        // A non-empty attribute value wins over val when both are set. For example, name Tea with
        // attribute value Large and val Hot shows Tea 【Large】. When both are empty, only the name
        // is shown.
        if(TextUtils.isEmpty(submitCartsModel.getAttrValue()) && TextUtils.isEmpty(submitCartsModel.getVal())){
            mNameTextView.setText(submitCartsModel.getProductName());
        }else if(!TextUtils.isEmpty(submitCartsModel.getAttrValue())){
            mNameTextView.setText(submitCartsModel.getProductName()+" 【"+submitCartsModel.getAttrValue()+"】");
        }else{
            mNameTextView.setText(submitCartsModel.getProductName()+" 【"+submitCartsModel.getVal()+"】");
        }

        mPriceTextView.setText("¥" + DataInfo.doubleToString(Double.valueOf(submitCartsModel.getProductPrice())));
        mActivityTypeTextView.setVisibility(GONE);
        mActivityNameTextView.setVisibility(GONE);
        mOriginPriceTextView.setVisibility(GONE);
        mNumTextView.setText("X"+submitCartsModel.getCount());

        if (!TextUtils.isEmpty(submitCartsModel.getMemberPrice())) {
            activiteIcon.setVisibility(VISIBLE);
            activitePrice.setVisibility(VISIBLE);
            activitePrice.setText("¥"+submitCartsModel.getMemberPrice());
        } else {
            activiteIcon.setVisibility(GONE);
            activitePrice.setVisibility(GONE);
        }

        // Badge priority, where the first match wins: free-eat product, new-user zone product,
        // activity, kill price, member price, then the plain price. Every badge branch hides
        // mPriceTextView, and only the last branch shows it again.
        if (submitCartsModel.isFreeEatProduct()) {
            // 包月蔬果
            activitePrice.setText("¥"+submitCartsModel.getFreeEatFruitMemberPrice());
            activitePrice.setTextColor(ContextCompat.getColor(mContext, R.color.statecolor4));
            activiteIcon.setImageResource(R.mipmap.img_monthvip);
            activiteIcon.setVisibility(VISIBLE);
            activitePrice.setVisibility(VISIBLE);

            mPriceTextView.setVisibility(View.GONE);
        }else if (submitCartsModel.isNewUserZoneProduct()) {
            // 新用户活动区餐品
            activitePrice.setText("¥"+submitCartsModel.getNewUserZonePrice());
            activitePrice.setTextColor(ContextCompat.getColor(mContext, R.color.statecolor4));
            activiteIcon.setImageResource(R.mipmap.ic_newuser);
            activiteIcon.setVisibility(VISIBLE);
            activitePrice.setVisibility(VISIBLE);

            mPriceTextView.setVisibility(View.GONE);
        } else {
            // 活动中或活动价大于0，显示活动价
            if(submitCartsModel.isActivityProductState() || (!TextUtils.isEmpty(submitCartsModel.getActivityProductPrice()) && !submitCartsModel.getActivityProductPrice().equals("null") && Double.valueOf(submitCartsModel.getActivityProductPrice())>0)) {
                // Reached when the activity flag is set, or when the activity price is non-empty,
                // is not the literal text "null" and parses above zero. When the flag is set, the
                // check stops there and nothing is parsed. A price that is not a number throws
                // NumberFormatException.
                activitePrice.setText(submitCartsModel.getActivityProductPrice()+"");
                activitePrice.setTextColor(ContextCompat.getColor(mContext, R.color.statecolor4));
                activiteIcon.setImageResource(R.mipmap.img_activity);
                activiteIcon.setVisibility(VISIBLE);
                activitePrice.setVisibility(VISIBLE);

                mPriceTextView.setVisibility(View.GONE);
            }else {
                // A kill price counts only if it is non-empty and parses above zero, so "0" falls
                // through to the member-price check. Text that is not a number throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(submitCartsModel.getKillPrice()) && Double.valueOf(submitCartsModel.getKillPrice())>0) {
                    // 有秒杀价
                    activitePrice.setText("¥"+submitCartsModel.getKillPrice());
                    activitePrice.setTextColor(ContextCompat.getColor(mContext, R.color.statecolor4));
                    activiteIcon.setImageResource(R.mipmap.seckprice);
                    activiteIcon.setVisibility(VISIBLE);
                    activitePrice.setVisibility(VISIBLE);

                    mPriceTextView.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(submitCartsModel.getMemberPrice())) {
                    // 会员价
                    activitePrice.setText("¥"+submitCartsModel.getMemberPrice());
                    // Unlike the other badges, which use statecolor4, the member price is drawn in
                    // statecolor2.
                    activitePrice.setTextColor(ContextCompat.getColor(mContext, R.color.statecolor2));
                    activiteIcon.setImageResource(R.mipmap.hyxt_hyj_1);
                    activiteIcon.setVisibility(VISIBLE);
                    activitePrice.setVisibility(VISIBLE);

                    mPriceTextView.setVisibility(View.GONE);
                } else {
                    // With no special price, the plain price is shown and the badge is hidden.
                    mPriceTextView.setVisibility(View.VISIBLE);
                    activiteIcon.setVisibility(GONE);
                    activitePrice.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Maps an activity type label to a tag background color by substring, checked in order. A
     * label containing both 折 and 新 therefore gets zheColor. A label matching none of them gets
     * jianColor, and a null type throws NullPointerException.
     */
    private int getColor(String type) {
        if (type.contains("折")) {
            return R.color.zheColor;
        }else if (type.contains("首")||type.contains("新")) {
            return R.color.xinColor;
        }
        else if (type.contains("半")) {
            return R.color.banColor;
        } else {
            return R.color.jianColor;
        }
    }

    /**
     * Fills the row from an order-detail product. Beyond the activity handling of setModel, it
     * adds a member-price badge and a refund-state label.
     */
    public void setOrderInfoProduct(OrderInfoModel.OrderInfoProduct product) {
        Glide.with(mContext).load(product.getLogo()).into(mLogoImageView);
        mNameTextView.setText(product.getName());
        mPriceTextView.setText("¥" + DataInfo.doubleToString(Double.valueOf(product.getPrice())));
        mNumTextView.setText("X" + product.getCount());
        if (product.getActive() != null) {
            mActivityTypeTextView.setText(product.getActive().getType());
            // The original price is rebuilt as the price plus the activity's cut amount, in float
            // arithmetic and with no currency sign. For example, price 12.5 and cut 3 give 15.5.
            mOriginPriceTextView.setText(String.valueOf(Float.valueOf(product.getPrice()) + Float.valueOf(product.getActive().getCutPrice())));
            mOriginPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mActivityNameTextView.setText(product.getActive().getName());
            mActivityTypeTextView.setBackgroundResource(getColor(product.getActive().getType()));
        } else {
            mActivityTypeTextView.setVisibility(GONE);
            mActivityNameTextView.setVisibility(GONE);
            mOriginPriceTextView.setVisibility(GONE);
        }
        // Unlike setSubmitCartsModel, a member price of zero or less is hidden here; text that is
        // not a number counts as 0.
        if (!TextUtils.isEmpty(product.getMemberPrice()) && SystemUtils.getDoubleValue(product.getMemberPrice())>0) {
            activiteIcon.setVisibility(VISIBLE);
            activitePrice.setVisibility(VISIBLE);
            activitePrice.setText("¥"+product.getMemberPrice());
        } else {
            activiteIcon.setVisibility(GONE);
            activitePrice.setVisibility(GONE);
        }

        // Refund state codes 1 to 4 each have their own label. Any other code, including 0, hides
        // the label.
        if (product.getState() == 1) {
            tvrefundstate.setText("申请退款中");
            tvrefundstate.setVisibility(VISIBLE);
        } else if (product.getState() == 2) {
            tvrefundstate.setText("退款成功，打款中");
            tvrefundstate.setVisibility(VISIBLE);
        } else if (product.getState() == 3) {
            tvrefundstate.setText("拒绝退款");
            tvrefundstate.setVisibility(VISIBLE);
        } else if (product.getState() == 4) {
            tvrefundstate.setText("退款成功");
            tvrefundstate.setVisibility(VISIBLE);
        } else {
            tvrefundstate.setVisibility(GONE);
        }

    }

    /**
     * Fills the row for a group-buy order: one unit at the group price, with the divider, the
     * activity views and the original price hidden.
     */
    public void setCollageProduct(PayCollageModel model) {
        Glide.with(mContext).load(model.productLogo).into(mLogoImageView);
        mNameTextView.setText(model.productName);
        mPriceTextView.setText("¥" + model.groupPrice);
        mOriginPriceTextView.setText("¥" + model.originalPrice);

        // 拼团不显示分割线
        viewbottom.setVisibility(View.GONE);
        // 拼团不显示原价
        mOriginPriceTextView.setVisibility(View.GONE);
        // 拼团没有活动
        mActivityNameTextView.setVisibility(View.GONE);
        // The quantity is fixed at one, whatever the model holds.
        mNumTextView.setText("X1");

        // 拼团没有活动
        mActivityTypeTextView.setVisibility(GONE);
    }
}
