/*
 * Renders one shop promotion row: a type label, a name, and a discount amount shown as "-¥" plus
 * the formatted cut price. Either setModel or setOrderInfoActivityModel fills the three bound text
 * views from one of two promotion models. Both colour the type label through getColor from the
 * same type text. ShopFeeView creates these rows in code, one per promotion in a list.
 */
package com.talbedor.app.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.utils.DataInfo;

public class ShopActivityItemView extends RelativeLayout {
    private Context mContext;
    private View mView;

    @BindView(R.id.px_shop_activity_name_textview)
    TextView mNameTextView;
    @BindView(R.id.px_shop_activity_type_textview)
    TextView mTypeTextView;

    @BindView(R.id.px_shop_activity_price_textview)
    TextView mPriceTextView;

    /**
     * The row layout is inflated with this view as parent before ButterKnife.bind, so the three
     * text views exist when the bindings look them up by id.
     */
    public ShopActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mView = LayoutInflater.from(context).inflate(R.layout.shop_activity_item_layout, this);
        mContext = context;
        ButterKnife.bind(this);
    }

    private PayOrderModel.ShopActives model;

    /**
     * Only this setter keeps the model in a field; setOrderInfoActivityModel below fills the same
     * views but leaves that field unchanged.
     */
    public void setModel(PayOrderModel.ShopActives model) {
        this.model = model;
        mTypeTextView.setText(model.getType());
        mNameTextView.setText(model.getName());

        mPriceTextView.setText("-¥" + DataInfo.doubleToString(Double.valueOf(model.getCutPrice())));
        mTypeTextView.setBackgroundResource(getColor(model.getType()));
    }

    public void setOrderInfoActivityModel(OrderInfoModel.OrderInfoShopActivity model) {
        mTypeTextView.setText(model.getType());
        mNameTextView.setText(model.getName());

        mPriceTextView.setText("-¥" + DataInfo.doubleToString(Double.valueOf(model.getCutPrice())));
        mTypeTextView.setBackgroundResource(getColor(model.getType()));
    }

    // Picks the label background from keywords in the activity type
    private int getColor(String type) {
        int color;
        // The checks run in order and the first match wins, so a type containing both 折 and 新 gets
        // zheColor. A type matching none of the characters falls back to jianColor.
        if (type.contains("折")) {
            color = R.color.zheColor;
        } else if (type.contains("首") || type.contains("新")) {
            color = R.color.xinColor;
        } else if (type.contains("半")) {
            color = R.color.banColor;
        } else {
            color = R.color.jianColor;
        }
        return color;
    }

}
