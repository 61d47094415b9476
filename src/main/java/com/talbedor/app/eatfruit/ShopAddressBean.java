/*
 * Read-only model of a response with a numeric code, a message and a data object holding two
 * lists: the user's saved addresses and the shops' addresses. It has only getters, so its fields
 * are filled by writing them directly. Either list, or data itself, is null when the source leaves
 * it out, so callers must check before iterating.
 */
package com.talbedor.app.eatfruit;

import java.util.List;

public class ShopAddressBean {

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

        private List<UserAddressListBean> userAddressList;
        private List<FruitShopAddressListBean> fruitShopAddressList;

        public List<UserAddressListBean> getUserAddressList() {
            return userAddressList;
        }

        public List<FruitShopAddressListBean> getFruitShopAddressList() {
            return fruitShopAddressList;
        }

        public static class UserAddressListBean {

            private String name;
            private String tel;
            private String address;
            /**
             * Stored as doubles, unlike the string fields, and left at 0.0 when never set.
             */
            private double la;
            private double lo;

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public double getLa() {
                return la;
            }

            public double getLo() {
                return lo;
            }
        }

        public static class FruitShopAddressListBean {

            private String shopName;
            private String address;
            /**
             * Kept as text ready to show; nothing here computes it from la and lo.
             */
            private String distance;
            private double la;
            private double lo;

            public String getShopName() {
                return shopName;
            }

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }

            public double getLa() {
                return la;
            }

            public double getLo() {
                return lo;
            }
        }
    }
}
