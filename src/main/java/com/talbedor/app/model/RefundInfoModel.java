package com.talbedor.app.model;

import java.util.List;

public class RefundInfoModel {

    private String shopName;
    private String fee;
    private String packFee;
    private List<ProductsBean> products;
    private List<RefundReasonsBean> refundReasons;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPackFee() {
        return packFee;
    }

    public void setPackFee(String packFee) {
        this.packFee = packFee;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public List<RefundReasonsBean> getRefundReasons() {
        return refundReasons;
    }

    public void setRefundReasons(List<RefundReasonsBean> refundReasons) {
        this.refundReasons = refundReasons;
    }

    public static class ProductsBean {

        private int productId;
        private String productName;
        private String productLogo;
        private String price;
        private double memberPrice;
        private int count;
        private boolean selected;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class RefundReasonsBean {

        private String refundReason;
        private boolean flag;
        private boolean selected;

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public boolean getFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
