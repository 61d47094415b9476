package com.talbedor.app.order;

/**
 * v2 order submit started from the cart's "结算" (FragShopCarts, no extras) and from buy-now
 * (GoodsItemActivity, NewUserInfoActivity, SeckInfoActivity: orderOne, productId, attrStr,
 * activityType). It does the job of OrderSubmitActivity, the v2 cart checkout: priced preview
 * with order/new/add, order with order/new/add/do, payment with order/pay/new/wx or
 * order/pay/new/alipay, on layout order_submit_page2 and OrderSubmitActivity's binding
 * (ButterKnife falls back to the superclass binding). OrderSubmitActivity reads only the
 * "shopId" extra, which these callers do not put, and its requests carry no product fields, so
 * the buy-now extras are not read here.
 */
public class orderSubmitShopCartsAct extends OrderSubmitActivity {
}
