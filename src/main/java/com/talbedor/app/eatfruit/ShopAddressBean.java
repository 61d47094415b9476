package com.talbedor.app.eatfruit;

import java.util.List;

public class ShopAddressBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<UserAddressListBean> userAddressList;
        private List<FruitShopAddressListBean> fruitShopAddressList;

        public List<UserAddressListBean> getUserAddressList() {
            return userAddressList;
        }

        public void setUserAddressList(List<UserAddressListBean> userAddressList) {
            this.userAddressList = userAddressList;
        }

        public List<FruitShopAddressListBean> getFruitShopAddressList() {
            return fruitShopAddressList;
        }

        public void setFruitShopAddressList(List<FruitShopAddressListBean> fruitShopAddressList) {
            this.fruitShopAddressList = fruitShopAddressList;
        }

        public static class UserAddressListBean {

            private String name;
            private String tel;
            private String address;
            private double la;
            private double lo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getLa() {
                return la;
            }

            public void setLa(double la) {
                this.la = la;
            }

            public double getLo() {
                return lo;
            }

            public void setLo(double lo) {
                this.lo = lo;
            }
        }

        public static class FruitShopAddressListBean {

            private String shopName;
            private String address;
            private String distance;
            private double la;
            private double lo;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public double getLa() {
                return la;
            }

            public void setLa(double la) {
                this.la = la;
            }

            public double getLo() {
                return lo;
            }

            public void setLo(double lo) {
                this.lo = lo;
            }
        }
    }
}
