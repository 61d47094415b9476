package com.talbedor.app.v3.bean.model;

import java.util.List;

public class SingleSettleDataModelV3 {

    private OneSettleAccountsItemDtoBean oneSettleAccountsItemDto;

    public OneSettleAccountsItemDtoBean getOneSettleAccountsItemDto() {
        return oneSettleAccountsItemDto;
    }

    public void setOneSettleAccountsItemDto(OneSettleAccountsItemDtoBean oneSettleAccountsItemDto) {
        this.oneSettleAccountsItemDto = oneSettleAccountsItemDto;
    }

    public static class OneSettleAccountsItemDtoBean {

        private OrderShopDtoBean orderShopDto;

        public OrderShopDtoBean getOrderShopDto() {
            return orderShopDto;
        }

        public void setOrderShopDto(OrderShopDtoBean orderShopDto) {
            this.orderShopDto = orderShopDto;
        }

        public static class OrderShopDtoBean {

            private List<OrderProductDtoListBean> orderProductDtoList;
            private List<OrderTimesDtosBean> orderTimesDtos;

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
                private String specValue;
                private String attributes;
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
