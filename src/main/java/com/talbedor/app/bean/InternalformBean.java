/*
 * A named group with a head picture, a count and its products: the constructor sets the four
 * header values once, while the product list stays null until setProductList is called.
 */
package com.talbedor.app.bean;

import java.util.List;

public class InternalformBean {

    private int id;
    private String name;
    private String headPic;
    /**
     * count is a String, so callers must parse it before any arithmetic.
     */
    private String count;
    private List<ProductListBean> productList;

    public InternalformBean(int id, String name, String headPic, String count) {
        this.id = id;
        this.name = name;
        this.headPic = headPic;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getCount() {
        return count;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getProductList.
     */
    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public static class ProductListBean {

        private String productLogo;
        private String productName;
        /**
         * price and oldPrice are doubles fixed at construction; nothing here compares them.
         */
        private double price;
        private double oldPrice;

        public ProductListBean(String productLogo, String productName, double price, double oldPrice) {
            this.productLogo = productLogo;
            this.productName = productName;
            this.price = price;
            this.oldPrice = oldPrice;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getProductName() {
            return productName;
        }

        public double getPrice() {
            return price;
        }

        public double getOldPrice() {
            return oldPrice;
        }
    }
}
