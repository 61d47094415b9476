/*
 * Holds one page of listing entries and a total count. The total is stored as given rather than
 * taken from records.size(), so it can be larger than the list, for instance when the list covers
 * only part of all entries. Each GreenBeansInfoBean entry carries a group id, product name,
 * picture and double price alongside int counts and a dateNo string. There is no validation, so
 * callers work directly with unset values: 0 for numbers and null for strings and the list.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class GreenBeansIndexModel {

    private int total;
    private List<GreenBeansInfoBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GreenBeansInfoBean> getRecords() {
        return records;
    }

    public void setRecords(List<GreenBeansInfoBean> records) {
        this.records = records;
    }

    public static class GreenBeansInfoBean {

        private int groupId;
        private int bean;
        private String dateNo;
        /**
         * joinNumber and numberCount are separate ints. No relation between them, such as one not
         * exceeding the other, is checked.
         */
        private int joinNumber;
        private int numberCount;
        /**
         * price is a double here but a String in GreenBeansProductDeatilModel, so moving it
         * between the two needs conversion.
         */
        private double price;
        private String productName;
        private String productPic;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getBean() {
            return bean;
        }

        public void setBean(int bean) {
            this.bean = bean;
        }

        public String getDateNo() {
            return dateNo;
        }

        public void setDateNo(String dateNo) {
            this.dateNo = dateNo;
        }

        public int getJoinNumber() {
            return joinNumber;
        }

        public void setJoinNumber(int joinNumber) {
            this.joinNumber = joinNumber;
        }

        public int getNumberCount() {
            return numberCount;
        }

        public void setNumberCount(int numberCount) {
            this.numberCount = numberCount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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
    }
}
