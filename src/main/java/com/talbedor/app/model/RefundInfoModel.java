/*
 * Holds what a refund screen reads: the shop name, fee and pack fee as text, the ordered products
 * and the refund reasons to pick from. Only the selected flags of products and reasons have
 * setters, so selection is the one state a screen changes in place and everything else is
 * read-only.
 */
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

    public String getFee() {
        return fee;
    }

    public String getPackFee() {
        return packFee;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public List<RefundReasonsBean> getRefundReasons() {
        return refundReasons;
    }

    public static class ProductsBean {

        private int productId;
        private String productName;
        private String productLogo;
        private String price;
        /**
         * Unlike price, memberPrice is a double, so an absent value reads as 0.0.
         */
        private double memberPrice;
        private int count;
        /**
         * Starts false and changes only through setSelected.
         */
        private boolean selected;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getPrice() {
            return price;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public int getCount() {
            return count;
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
        /**
         * Read through getFlag; nothing in the class ties it to selected.
         */
        private boolean flag;
        /**
         * Read through getSelected rather than isSelected, unlike ProductsBean. Nothing here keeps
         * only one reason selected, so a caller that wants a single choice has to clear the others
         * itself.
         */
        private boolean selected;

        public String getRefundReason() {
            return refundReason;
        }

        public boolean getFlag() {
            return flag;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
