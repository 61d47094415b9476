/*
 * Models the member-centre answer: a code and message around one data object that groups three
 * lists, privileges, products and red packets. Every type exposes getters only, so all values come
 * from the parsed fields. Any list absent from the answer stays null and must be checked before
 * iterating.
 */
package com.talbedor.app.memeber;

import java.util.List;

public class MemeberInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PrivilegesBean> privileges;
        private List<ProductsBean> products;
        private List<RedpacketsBean> redpackets;

        public List<PrivilegesBean> getPrivileges() {
            return privileges;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public List<RedpacketsBean> getRedpackets() {
            return redpackets;
        }

        /**
         * One privilege entry: a display name and a logo string.
         */
        public static class PrivilegesBean {

            private String name;
            private String logo;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class ProductsBean {

            private int productId;
            private String productName;
            private String productLogo;
            /**
             * Both prices are strings, so they must be parsed before any arithmetic or comparison.
             */
            private String productPrice;
            private String membersPrice;
            /**
             * Sales count and stock are plain ints and default to 0 when the answer omits them.
             */
            private int productSells;
            private int stock;

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductLogo() {
                return productLogo;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getMembersPrice() {
                return membersPrice;
            }

            public int getProductSells() {
                return productSells;
            }

            public int getStock() {
                return stock;
            }
        }

        /**
         * Unlike the red packet in RechargeOrderBean, this one carries no id, so its entries
         * cannot be matched to an order's packets by id.
         */
        public static class RedpacketsBean {

            private String redPacketName;
            /**
             * releaseMoney is a string while richMoney is an int; the two need different handling
             * in any sum.
             */
            private String releaseMoney;
            private int richMoney;

            public String getRedPacketName() {
                return redPacketName;
            }

            public String getReleaseMoney() {
                return releaseMoney;
            }

            public int getRichMoney() {
                return richMoney;
            }
        }
    }
}
