/*
 * Extends the cart settle model by one field whose nested types subclass the cart model's nested
 * types, so code written for the cart types also accepts these instances.
 */
package com.talbedor.app.v3.bean.model;

/**
 * Answer of /user/order/one/settle/accounts, the single-product checkout (OrderNewActivityV3):
 * the cart settle answer (ShopCartDataModelaV3) with its order, for one shop, under
 * oneSettleAccountsItemDto. isPick 1 means the shop allows self-pickup; pickCouponStatus 1
 * allows coupons with pickup.
 */
public class SingleSettleDataModelV3 extends ShopCartDataModelaV3 {

    /**
     * Null until set, and its value says nothing about the inherited fields, which are set on
     * their own.
     */
    private OneSettleAccountsItemDtoBean oneSettleAccountsItemDto;

    public OneSettleAccountsItemDtoBean getOneSettleAccountsItemDto() {
        return oneSettleAccountsItemDto;
    }

    public void setOneSettleAccountsItemDto(OneSettleAccountsItemDtoBean oneSettleAccountsItemDto) {
        this.oneSettleAccountsItemDto = oneSettleAccountsItemDto;
    }

    /**
     * The order of the single-product settle answer: the cart order's members, with one shop.
     */
    public static class OneSettleAccountsItemDtoBean extends ShopCartDataModelaV3.OrderDtoBean {

        /**
         * A single shop object rather than a list; its class adds no members, so it carries
         * exactly what OrderShopDtoListBean carries.
         */
        private OrderShopDtoBean orderShopDto;

        public OrderShopDtoBean getOrderShopDto() {
            return orderShopDto;
        }

        public void setOrderShopDto(OrderShopDtoBean orderShopDto) {
            this.orderShopDto = orderShopDto;
        }

        /**
         * The one shop of the order: a shop of the cart settle answer (its products, delivery times
         * and prices) under the name the single-product screens use.
         */
        public static class OrderShopDtoBean extends ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean {
        }
    }
}
