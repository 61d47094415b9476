/*
 * Combines one product's name, picture and double price with a beanPrizeGroups wrapper. That
 * wrapper holds a list of GreenBeansProductDeatilModel records. Nothing is computed here, so
 * reaching a record means calling getBeanPrizeGroups() and then getRecords(), checking each step
 * for null.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class GreenBeansHistiryInfoModel {

    private String productName;
    private String productPic;
    private double price;
    private BeanPrizeGroupsBean beanPrizeGroups;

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public BeanPrizeGroupsBean getBeanPrizeGroups() {
        return beanPrizeGroups;
    }

    public void setBeanPrizeGroups(BeanPrizeGroupsBean beanPrizeGroups) {
        this.beanPrizeGroups = beanPrizeGroups;
    }

    /**
     * Wraps only the records list, which starts null and is returned as the same reference that
     * was stored, not a copy.
     */
    public static class BeanPrizeGroupsBean {

        private List<GreenBeansProductDeatilModel> records;

        public List<GreenBeansProductDeatilModel> getRecords() {
            return records;
        }

        public void setRecords(List<GreenBeansProductDeatilModel> records) {
            this.records = records;
        }
    }
}
