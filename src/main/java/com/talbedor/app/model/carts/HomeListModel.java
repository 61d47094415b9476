package com.talbedor.app.model.carts;

import java.util.List;

public class HomeListModel {

    private int id;
    private String name;
    private String headPic;
    private List<ProductListBean> productList;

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

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public static class ProductListBean {

        private int productId;
        private String productName;
        private String productLogo;
        private double price;
        private double activityProductPrice;
        private String membersPrice;
        private int sells;
        private int halfRateTickProductType;
        private boolean activityProductState;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getActivityProductPrice() {
            return activityProductPrice;
        }

        public void setActivityProductPrice(double activityProductPrice) {
            this.activityProductPrice = activityProductPrice;
        }

        public String getMembersPrice() {
            return membersPrice;
        }

        public void setMembersPrice(String membersPrice) {
            this.membersPrice = membersPrice;
        }

        public int getSells() {
            return sells;
        }

        public void setSells(int sells) {
            this.sells = sells;
        }

        public int getHalfRateTickProductType() {
            return halfRateTickProductType;
        }

        public void setHalfRateTickProductType(int halfRateTickProductType) {
            this.halfRateTickProductType = halfRateTickProductType;
        }

        public boolean isActivityProductState() {
            return activityProductState;
        }

        public void setActivityProductState(boolean activityProductState) {
            this.activityProductState = activityProductState;
        }
    }
}
