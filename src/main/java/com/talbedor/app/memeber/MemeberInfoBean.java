package com.talbedor.app.memeber;

import java.util.List;

public class MemeberInfoBean {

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

        private List<PrivilegesBean> privileges;
        private List<ProductsBean> products;
        private List<RedpacketsBean> redpackets;

        public List<PrivilegesBean> getPrivileges() {
            return privileges;
        }

        public void setPrivileges(List<PrivilegesBean> privileges) {
            this.privileges = privileges;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public List<RedpacketsBean> getRedpackets() {
            return redpackets;
        }

        public void setRedpackets(List<RedpacketsBean> redpackets) {
            this.redpackets = redpackets;
        }

        public static class PrivilegesBean {

            private String name;
            private String logo;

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
        }

        public static class ProductsBean {

            private int productId;
            private String productName;
            private String productLogo;
            private String productPrice;
            private String membersPrice;
            private int productSells;
            private int stock;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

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

            public String getMembersPrice() {
                return membersPrice;
            }

            public void setMembersPrice(String membersPrice) {
                this.membersPrice = membersPrice;
            }

            public int getProductSells() {
                return productSells;
            }

            public void setProductSells(int productSells) {
                this.productSells = productSells;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }

        public static class RedpacketsBean {

            private String redPacketName;
            private String releaseMoney;
            private int richMoney;

            public String getRedPacketName() {
                return redPacketName;
            }

            public void setRedPacketName(String redPacketName) {
                this.redPacketName = redPacketName;
            }

            public String getReleaseMoney() {
                return releaseMoney;
            }

            public void setReleaseMoney(String releaseMoney) {
                this.releaseMoney = releaseMoney;
            }

            public int getRichMoney() {
                return richMoney;
            }

            public void setRichMoney(int richMoney) {
                this.richMoney = richMoney;
            }
        }
    }
}
