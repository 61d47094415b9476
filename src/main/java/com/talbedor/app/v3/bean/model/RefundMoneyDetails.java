/*
 * Holds refund amounts for one order together with a list of product entries, each carrying its
 * own refund counts and a selection flag. Every accessor reads or writes one field directly, with
 * no validation, defaulting or derived values. Any total, or any agreement between the order-level
 * amounts and the entries, has to be worked out by callers. Lists are stored by reference, so
 * changes made to a list after it is set show through the getter.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class RefundMoneyDetails {
    /**
     * Amounts are doubles, so a sum such as 0.1 + 0.2 yields 0.30000000000000004 rather than
     * exactly 0.3; round before displaying or comparing totals.
     */
    private double deductionMoney;
    private double deliveryAmount;
    private int orderId;
    private double packFee;
    private double smallGreenBeans;

    public double getSmallGreenBeans() {
        return smallGreenBeans;
    }

    public void setSmallGreenBeans(double smallGreenBeans) {
        this.smallGreenBeans = smallGreenBeans;
    }

    private String shopName;
    /**
     * Stays null until setReason is called, so the getter can return null rather than an empty
     * list.
     */
    private List<String> reason;
    private List<RefundProductDtoListBean> refundProductDtoList;

    public double getDeductionMoney() {
        return deductionMoney;
    }

    public void setDeductionMoney(double deductionMoney) {
        this.deductionMoney = deductionMoney;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getPackFee() {
        return packFee;
    }

    public void setPackFee(double packFee) {
        this.packFee = packFee;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<String> getReason() {
        return reason;
    }

    public void setReason(List<String> reason) {
        this.reason = reason;
    }

    public List<RefundProductDtoListBean> getRefundProductDtoList() {
        return refundProductDtoList;
    }

    public void setRefundProductDtoList(List<RefundProductDtoListBean> refundProductDtoList) {
        this.refundProductDtoList = refundProductDtoList;
    }

    /**
     * Static nested, so instances can be created without an outer RefundMoneyDetails; each one is
     * an element of refundProductDtoList.
     */
    public static class RefundProductDtoListBean {
        private int activityType;
        private String attributes;
        private int canRefund;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * The only field in the class with an initializer; false is also the Java default, so a
         * new entry starts unselected either way.
         */
        private boolean selected=false;
        private int canRefundNum;
        private int canSingleRefund;
        private int orderProductId;
        /**
         * Kept as a String while the outer amounts are doubles, so arithmetic on it needs parsing
         * first, and a null or non-numeric value fails at that point rather than here.
         */
        private String productPrice;
        private int productSpecId;
        private String productSpecName;
        private String productSpecPic;
        /**
         * canRefund, canRefundNum, canSingleRefund and realRefundNum are independent ints; nothing
         * here keeps realRefundNum within canRefundNum, so callers must enforce that limit.
         */
        private int realRefundNum;

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getAttributes() {
            return attributes;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public int getCanRefund() {
            return canRefund;
        }

        public void setCanRefund(int canRefund) {
            this.canRefund = canRefund;
        }

        public int getCanRefundNum() {
            return canRefundNum;
        }

        public void setCanRefundNum(int canRefundNum) {
            this.canRefundNum = canRefundNum;
        }

        public int getCanSingleRefund() {
            return canSingleRefund;
        }

        public void setCanSingleRefund(int canSingleRefund) {
            this.canSingleRefund = canSingleRefund;
        }

        public int getOrderProductId() {
            return orderProductId;
        }

        public void setOrderProductId(int orderProductId) {
            this.orderProductId = orderProductId;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public int getProductSpecId() {
            return productSpecId;
        }

        public void setProductSpecId(int productSpecId) {
            this.productSpecId = productSpecId;
        }

        public String getProductSpecName() {
            return productSpecName;
        }

        public void setProductSpecName(String productSpecName) {
            this.productSpecName = productSpecName;
        }

        public String getProductSpecPic() {
            return productSpecPic;
        }

        public void setProductSpecPic(String productSpecPic) {
            this.productSpecPic = productSpecPic;
        }

        public int getRealRefundNum() {
            return realRefundNum;
        }

        public void setRealRefundNum(int realRefundNum) {
            this.realRefundNum = realRefundNum;
        }
    }
}
