/*
 * Carries an order-submit answer as a list of entries, each with a name, its charges, notes and
 * its own product list. The entry's charge fields and a few product fields have setters, so a
 * screen can adjust them after the object is filled, while the alternate product prices and flags
 * stay read-only. Money is held in mixed forms: fee and pick_fee are doubles and the other amounts
 * are strings, so the strings must be parsed before any arithmetic or comparison.
 */
package com.talbedor.app.model;

import java.util.List;

public class OrderSubmitModel {

    /**
     * Null until filled; an empty list means no entries.
     */
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    /**
     * One entry of the answer; its products belong to this entry only.
     */
    public static class ArrayBean {

        private String name;
        /**
         * Numeric charges; an absent value reads as 0.0, which cannot be told apart from a real
         * zero.
         */
        private double fee;
        private double pick_fee;
        /**
         * These amounts are text, so whatever was stored, such as a fixed number of decimals or an
         * empty string, passes through unchanged and is never rounded here.
         */
        private String disCountMoney;
        private String payMoney;
        private String ps;
        /**
         * Distance, weight and their over-limit values are text as well, so an empty or
         * non-numeric value is kept as is and only fails when a caller parses it.
         */
        private String base_fee;
        private String distance;
        private String weight;
        private String over_distance;
        private String over_weight;
        private String derate_fee;
        private String explain;
        /**
         * setProducts stores the given list itself, so later changes to that list show through
         * this entry.
         */
        private List<ProductsBean> products;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public double getPick_fee() {
            return pick_fee;
        }

        public void setPick_fee(double pick_fee) {
            this.pick_fee = pick_fee;
        }

        public String getDisCountMoney() {
            return disCountMoney;
        }

        public void setDisCountMoney(String disCountMoney) {
            this.disCountMoney = disCountMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPs() {
            return ps;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public String getBase_fee() {
            return base_fee;
        }

        public void setBase_fee(String base_fee) {
            this.base_fee = base_fee;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getOver_distance() {
            return over_distance;
        }

        public void setOver_distance(String over_distance) {
            this.over_distance = over_distance;
        }

        public String getOver_weight() {
            return over_weight;
        }

        public void setOver_weight(String over_weight) {
            this.over_weight = over_weight;
        }

        public String getDerate_fee() {
            return derate_fee;
        }

        public void setDerate_fee(String derate_fee) {
            this.derate_fee = derate_fee;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * One product line of the entry: the count is an int and every price is a string. Several
         * alternate prices sit beside productPrice together with booleans, and the class itself
         * never chooses among them, so that choice rests with the caller.
         */
        public static class ProductsBean {

            private String productName;
            private String productLogo;
            private String productPrice;
            /**
             * setCount takes any int, including zero or a negative number, with no check.
             */
            private int count;
            private String attrValue;
            private String val;
            /**
             * Alternate prices with no setters; each is null when it was not filled.
             */
            private String memberPrice;
            private String killPrice;
            private String newUserZonePrice;
            private String freeEatFruitMemberPrice;
            private String activityProductPrice;
            /**
             * Plain booleans, so an absent flag reads as false.
             */
            private boolean activityProductState;
            private boolean freeEatProduct;
            private boolean newUserZoneProduct;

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

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public String getVal() {
                return val;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public String getKillPrice() {
                return killPrice;
            }

            public String getNewUserZonePrice() {
                return newUserZonePrice;
            }

            public String getFreeEatFruitMemberPrice() {
                return freeEatFruitMemberPrice;
            }

            public String getActivityProductPrice() {
                return activityProductPrice;
            }

            public boolean isActivityProductState() {
                return activityProductState;
            }

            public boolean isFreeEatProduct() {
                return freeEatProduct;
            }

            public boolean isNewUserZoneProduct() {
                return newUserZoneProduct;
            }
        }
    }
}
