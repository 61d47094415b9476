/*
 * Holds a list of order entries, each linking a groupId, orderId and productSpecId with product
 * name, picture, a user name, a dateNo string and two int values. No method computes anything, and
 * the list is stored and returned by reference. An unset list reads null, not empty, and an unset
 * id reads 0, so code that looks up an order by these ids should treat 0 as "not set".
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class GreenBeansOrderListModel {

    private List<GreenBeanOrderListBean> records;

    public List<GreenBeanOrderListBean> getRecords() {
        return records;
    }

    public void setRecords(List<GreenBeanOrderListBean> records) {
        this.records = records;
    }

    public static class GreenBeanOrderListBean {

        private int groupId;
        private int orderId;
        private int productSpecId;
        /**
         * isPrize accepts any int; nothing here restricts it to 0 or 1.
         */
        private int isPrize;
        /**
         * joinSize is independent of the other counts and is never checked against them.
         */
        private int joinSize;
        private String dateNo;
        private String productName;
        private String productPic;
        private String userName;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getProductSpecId() {
            return productSpecId;
        }

        public void setProductSpecId(int productSpecId) {
            this.productSpecId = productSpecId;
        }

        public int getIsPrize() {
            return isPrize;
        }

        public void setIsPrize(int isPrize) {
            this.isPrize = isPrize;
        }

        public int getJoinSize() {
            return joinSize;
        }

        public void setJoinSize(int joinSize) {
            this.joinSize = joinSize;
        }

        public String getDateNo() {
            return dateNo;
        }

        public void setDateNo(String dateNo) {
            this.dateNo = dateNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
