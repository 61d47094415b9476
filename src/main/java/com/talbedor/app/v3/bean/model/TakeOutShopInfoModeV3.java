/*
 * Describes one take-out shop for a listing: an id and display text, price figures held as text, a
 * discount list and a list of product specs. Every field has a getter and a setter that store the
 * given reference, so lists taken from it are shared, not copied.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class TakeOutShopInfoModeV3 {

    private int id;
    private String name;
    private String logo;
    /**
     * minPrice and deliveryCost are text, so sums need parsing first: "20" and "3" must become
     * numbers to add up to 23, since string concatenation gives "203".
     */
    private String minPrice;
    private String deliveryCost;
    private String distance;
    private String remark;
    /**
     * Text, so checks on it use equals rather than ==.
     */
    private String businessStatus;
    private List<DiscountInfo> discounts;
    /**
     * discounts and productSpecs are null when absent; an empty list and a missing one are
     * different states for callers.
     */
    private List<ProductSpec> productSpecs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(String deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public List<DiscountInfo> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<DiscountInfo> discounts) {
        this.discounts = discounts;
    }

    public List<ProductSpec> getProductSpecs() {
        return productSpecs;
    }

    public void setProductSpecs(List<ProductSpec> productSpecs) {
        this.productSpecs = productSpecs;
    }

    /**
     * Each entry pairs a limitMoney with a discountMoney, both as text; nothing here sorts the
     * entries.
     */
    public static class DiscountInfo {

        private String limitMoney;
        private String discountMoney;

        public String getLimitMoney() {
            return limitMoney;
        }

        public void setLimitMoney(String limitMoney) {
            this.limitMoney = limitMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }
    }

    /**
     * Carries its own shopId beside the enclosing shop's id; nothing here checks that the two
     * match.
     */
    public static class ProductSpec {

        private int id;
        private int shopId;
        private String name;
        private String pic;
        /**
         * Text like the shop's price fields, so it needs parsing before arithmetic.
         */
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
