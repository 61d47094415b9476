/*
 * Holds group-buy orders as a records list. Each GroupOrderRecords entry carries a status code,
 * creation time, paid amount, picture, product name and shop name, all stored exactly as set with
 * no parsing.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class GroupOrderListModelV3 {

    /**
     * Null until set, because the class never initializes it to an empty list.
     */
    private List<GroupOrderRecords> records;

    public List<GroupOrderRecords> getRecords() {
        return records;
    }

    public void setRecords(List<GroupOrderRecords> records) {
        this.records = records;
    }

    public static class GroupOrderRecords {

        /**
         * An int code with no meanings defined in this class; it defaults to 0 when absent.
         */
        private int status;
        /**
         * createTime and payAmount stay as text, so sorting by time or summing amounts requires
         * parsing them first.
         */
        private String createTime;
        private String payAmount;
        private String pic;
        private String productName;
        private String shopName;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
