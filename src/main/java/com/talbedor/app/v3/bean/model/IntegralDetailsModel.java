/*
 * Holds a two-level list in which the outer list groups entries under a showTime string and each
 * group carries its own list of detail entries. Nothing here sorts, groups or validates. Callers
 * walk list, then each IntegralRecordBean's integralDetailList, and must check both for null
 * because an unset list stays null. Setters keep the list reference they are given, so later
 * changes made by the caller show through the getters.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class IntegralDetailsModel {

    /**
     * Stays null until setList is called, so null and an empty list are distinct states here.
     */
    private List<IntegralRecordBean> list;

    public List<IntegralRecordBean> getList() {
        return list;
    }

    public void setList(List<IntegralRecordBean> list) {
        this.list = list;
    }

    /**
     * One group, in which showTime labels the group and integralDetailList holds its entries;
     * nothing checks showTime against each entry's createTime.
     */
    public static class IntegralRecordBean {

        private String showTime;
        private List<IntegralDetail> integralDetailList;

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public List<IntegralDetail> getIntegralDetailList() {
            return integralDetailList;
        }

        public void setIntegralDetailList(List<IntegralDetail> integralDetailList) {
            this.integralDetailList = integralDetailList;
        }

        /**
         * One entry; orderId and couponId are plain ints that default to 0, so an absent id reads
         * as 0 rather than null.
         */
        public static class IntegralDetail {

            private int orderId;
            private int couponId;
            private int status;
            private int integral;
            /**
             * amount is a double while integral is an int, so a fractional value survives in
             * amount but could not be held in integral.
             */
            private double amount;
            private String details;
            private String createTime;
            private String remark;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
