/*
 * The outer class has no fields and only nests IntegralProduct, which holds one product spec's id,
 * name, picture, integral, money and price. money is a double while price is a String, so the two
 * are stored separately and nothing keeps them equal.
 */
package com.talbedor.app.v3.bean.model;

public class IntegralProductModelV3 {

    /**
     * Static nested, so instances are created without any outer IntegralProductModelV3 object.
     */
    public static class IntegralProduct {

        private int productSpecId;
        private String productName;
        private String productPic;
        private int integral;
        private double money;
        private String price;

        public int getProductSpecId() {
            return productSpecId;
        }

        public void setProductSpecId(int productSpecId) {
            this.productSpecId = productSpecId;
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

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
