package com.talbedor.app.v3.bean.model;

import java.util.List;

/**
 * Answer of /user/order/one/settle/accounts, the single-product checkout (OrderNewActivityV3):
 * the same price breakdown as the cart settle answer (ShopCartDataModelaV3), for one shop.
 * isPick 1 means the shop allows self-pickup; pickCouponStatus 1 allows coupons with pickup.
 */
public class SingleSettleDataModelV3 {

    private int isPick;
    private int pickCouponStatus;
    private OneSettleAccountsItemDtoBean oneSettleAccountsItemDto;

    public int getIsPick() {
        return isPick;
    }

    public void setIsPick(int isPick) {
        this.isPick = isPick;
    }

    public int getPickCouponStatus() {
        return pickCouponStatus;
    }

    public void setPickCouponStatus(int pickCouponStatus) {
        this.pickCouponStatus = pickCouponStatus;
    }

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

        private OrderShopDtoBean orderShopDto;

        public OrderShopDtoBean getOrderShopDto() {
            return orderShopDto;
        }

        public void setOrderShopDto(OrderShopDtoBean orderShopDto) {
            this.orderShopDto = orderShopDto;
        }

        /**
         * The one shop of the order, with the same members as a shop of the cart settle answer.
         */
        public static class OrderShopDtoBean {

            private int shopId;
            private String shopName;
            private String shopLogo;
            private String note;
            private String fee;
            private String fullTip;
            private String packFee;
            private String payMoney;
            private double shopDiscountMoney;
            private double redpackPrice;
            private int smallGreenBeans;
            private String deductionMoney;
            private ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.FeeRuleDtoBean feeRuleDto;
            private ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.GivingBean givingBeanDto;
            private List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.ActivityShopsBean> activityShops;
            private List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> availableCoupons;
            private List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> notAvailableCoupons;
            private List<OrderProductDtoListBean> orderProductDtoList;
            private List<OrderTimesDtosBean> orderTimesDtos;

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getFullTip() {
                return fullTip;
            }

            public void setFullTip(String fullTip) {
                this.fullTip = fullTip;
            }

            public String getPackFee() {
                return packFee;
            }

            public void setPackFee(String packFee) {
                this.packFee = packFee;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public double getShopDiscountMoney() {
                return shopDiscountMoney;
            }

            public void setShopDiscountMoney(double shopDiscountMoney) {
                this.shopDiscountMoney = shopDiscountMoney;
            }

            public double getRedpackPrice() {
                return redpackPrice;
            }

            public void setRedpackPrice(double redpackPrice) {
                this.redpackPrice = redpackPrice;
            }

            public int getSmallGreenBeans() {
                return smallGreenBeans;
            }

            public void setSmallGreenBeans(int smallGreenBeans) {
                this.smallGreenBeans = smallGreenBeans;
            }

            public String getDeductionMoney() {
                return deductionMoney;
            }

            public void setDeductionMoney(String deductionMoney) {
                this.deductionMoney = deductionMoney;
            }

            public ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.FeeRuleDtoBean getFeeRuleDto() {
                return feeRuleDto;
            }

            public void setFeeRuleDto(ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.FeeRuleDtoBean feeRuleDto) {
                this.feeRuleDto = feeRuleDto;
            }

            public ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.GivingBean getGivingBeanDto() {
                return givingBeanDto;
            }

            public void setGivingBeanDto(ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.GivingBean givingBeanDto) {
                this.givingBeanDto = givingBeanDto;
            }

            public List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.ActivityShopsBean> getActivityShops() {
                return activityShops;
            }

            public void setActivityShops(List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.ActivityShopsBean> activityShops) {
                this.activityShops = activityShops;
            }

            public List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> getAvailableCoupons() {
                return availableCoupons;
            }

            public void setAvailableCoupons(List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> availableCoupons) {
                this.availableCoupons = availableCoupons;
            }

            public List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> getNotAvailableCoupons() {
                return notAvailableCoupons;
            }

            public void setNotAvailableCoupons(List<ShopCartDataModelaV3.OrderDtoBean.OrderShopDtoListBean.CouponsBean> notAvailableCoupons) {
                this.notAvailableCoupons = notAvailableCoupons;
            }

            public List<OrderProductDtoListBean> getOrderProductDtoList() {
                return orderProductDtoList;
            }

            public void setOrderProductDtoList(List<OrderProductDtoListBean> orderProductDtoList) {
                this.orderProductDtoList = orderProductDtoList;
            }

            public List<OrderTimesDtosBean> getOrderTimesDtos() {
                return orderTimesDtos;
            }

            public void setOrderTimesDtos(List<OrderTimesDtosBean> orderTimesDtos) {
                this.orderTimesDtos = orderTimesDtos;
            }

            public static class OrderProductDtoListBean {

                private String productName;
                private String productLogo;
                private String price;
                private int count;
                // "" when the answer leaves them out: OrderAdapterTestV3 calls isEmpty on both.
                private String specValue = "";
                private String attributes = "";
                private double freeFeeMoney;
                private double payBeanMoney;
                private int productIntegral;
                private int invalidState;

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getProductLogo() {
                    return productLogo;
                }

                public void setProductLogo(String productLogo) {
                    this.productLogo = productLogo;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getSpecValue() {
                    return specValue;
                }

                public void setSpecValue(String specValue) {
                    this.specValue = specValue;
                }

                public String getAttributes() {
                    return attributes;
                }

                public void setAttributes(String attributes) {
                    this.attributes = attributes;
                }

                public double getFreeFeeMoney() {
                    return freeFeeMoney;
                }

                public void setFreeFeeMoney(double freeFeeMoney) {
                    this.freeFeeMoney = freeFeeMoney;
                }

                public double getPayBeanMoney() {
                    return payBeanMoney;
                }

                public void setPayBeanMoney(double payBeanMoney) {
                    this.payBeanMoney = payBeanMoney;
                }

                public int getProductIntegral() {
                    return productIntegral;
                }

                public void setProductIntegral(int productIntegral) {
                    this.productIntegral = productIntegral;
                }

                public int getInvalidState() {
                    return invalidState;
                }

                public void setInvalidState(int invalidState) {
                    this.invalidState = invalidState;
                }
            }

            public static class OrderTimesDtosBean {

                private String name;
                private List<TimeListBean> timeList;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<TimeListBean> getTimeList() {
                    return timeList;
                }

                public void setTimeList(List<TimeListBean> timeList) {
                    this.timeList = timeList;
                }

                public static class TimeListBean {

                    private String name;
                    private String value;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
