/*
 * Lays out a vertical list of ShopProductItemView rows for an order, one row per product, from any
 * of four model kinds. Each list setter creates a row per item and adds it to the bound container.
 * From the fourth item on, it hides the row and remembers it in views. When a list has more than
 * three items, the setter appends a borderless toggle button, and onClick flips the remembered
 * rows between hidden and shown.
 */
package com.talbedor.app.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.model.OrderSubmitModel;
import com.talbedor.app.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopProductsView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.px_shop_products_layout)
    LinearLayout layout;

    private List<PayOrderModel.ProductsBean> model;
    private List<OrderSubmitModel.ArrayBean.ProductsBean> submitCartsmodel;

    private Context mContext;
    private View parentview;
    /**
     * Rows beyond the first three, shared by every setter and by onClick. Entries are only ever
     * added, so repeated setter calls keep adding to this list.
     */
    private ArrayList<ShopProductItemView> views = new ArrayList<>();
    /**
     * The toggle button, assigned only when a list has more than three items.
     */
    private Button mMoreButton;
    private View mContentView;

    public ShopProductsView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // Inflating before ButterKnife.bind lets the binding find px_shop_products_layout.
        mContentView = LayoutInflater.from(ctx).inflate(R.layout.shop_products_layout, this);
        mContext = ctx;
        ButterKnife.bind(this);
    }

    public void setModel(List<PayOrderModel.ProductsBean> model) {
        this.model = model;
        for (int i = 0; i < model.size(); i++) {
            ShopProductItemView view = new ShopProductItemView(mContext, null);
            view.setModel(model.get(i));
            layout.addView(view);
            // Rows from index 3 onward are hidden. For example, five products show rows 0 to 2 and
            // collapse rows 3 and 4, and the button is added after all of them.
            if (i>2) {
                view.setVisibility(GONE);
                views.add(view);
            }
        }
        if (model.size()>3) {
            Button button = new Button(mContext);
            button.setWidth(DensityUtil.dp2px(mContext,80));
            button.setHeight(DensityUtil.dp2px(mContext,30));
            button.setText("显示更多");
            layout.addView(button);
            button.setOnClickListener(this);
            button.setBackground(null);
            mMoreButton = button;
        }
    }

    @Override
    public void onClick(View v) {
        // Does nothing when no rows were collapsed. The direction is read from the clicked
        // button's text, so these labels must match the ones the setters assign.
        if (views.size()>0) {
            if (((Button)v).getText().toString().equals("显示更多")) {
                for (ShopProductItemView view : views) {
                    view.setVisibility(VISIBLE);
                }
                mMoreButton.setText("收起更多");
            } else {
                for (ShopProductItemView view : views) {
                    view.setVisibility(GONE);
                }
                mMoreButton.setText("显示更多");

            }
        }
    }

    public void setOrderInfoProductsModel(List<OrderInfoModel.OrderInfoProduct> list) {
        for (int i = 0; i < list.size(); i++) {
            ShopProductItemView view = new ShopProductItemView(mContext, null);
            view.setOrderInfoProduct(list.get(i));
            layout.addView(view);
            if (i>2) {
                view.setVisibility(GONE);
                views.add(view);
            }
        }
        if (list.size()>3) {
            Button button = new Button(mContext);
            button.setWidth(DensityUtil.dp2px(mContext,80));
            button.setHeight(DensityUtil.dp2px(mContext,30));
            button.setText("显示更多");
            layout.addView(button);
            button.setOnClickListener(this);
            button.setBackground(null);
            mMoreButton = button;
        }
    }

    /**
     * A group-buy order holds a single product, so there is no collapsing and no button.
     */
    public void setCollgeModel(PayCollageModel model) {
        ShopProductItemView view = new ShopProductItemView(mContext, null);
        view.setCollageProduct(model);
        layout.addView(view);
    }

    /**
     * Uses the same collapse rule as setModel, but fills each row through the cart-submit setter.
     */
    public void setsubmitCartsModel(List<OrderSubmitModel.ArrayBean.ProductsBean> submitCartsmodel){
        this.submitCartsmodel = submitCartsmodel;
        for (int i = 0; i < submitCartsmodel.size(); i++) {
            ShopProductItemView view = new ShopProductItemView(mContext, null);
            view.setSubmitCartsModel(submitCartsmodel.get(i));
                layout.addView(view);
            if (i>2) {
                view.setVisibility(GONE);
                views.add(view);
            }
        }
        if (submitCartsmodel.size()>3) {

            Button button = new Button(mContext);
            button.setWidth(DensityUtil.dp2px(mContext,80));
            button.setHeight(DensityUtil.dp2px(mContext,30));
            button.setText("显示更多");
            layout.addView(button);
            button.setOnClickListener(this);
            button.setBackground(null);
            mMoreButton = button;
        }
    }
}
