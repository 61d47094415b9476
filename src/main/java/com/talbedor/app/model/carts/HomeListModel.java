/*
 * Read-only home section with an id, a name, a head picture and its products. Each product keeps
 * price and activityProductPrice as doubles, membersPrice as text and activityProductState as a
 * boolean. The class does not choose which price applies; that choice rests with the caller.
 */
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

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public static class ProductListBean {

        private int productId;
        private String productName;
        private String productLogo;
        private double price;
        /**
         * Reads 0.0 when absent, which looks the same as a real zero price.
         */
        private double activityProductPrice;
        /**
         * Text, unlike the two double prices above, so parse it before comparing.
         */
        private String membersPrice;
        /**
         * Sold count as an int, 0 when absent.
         */
        private int sells;
        /**
         * Int code, 0 when absent; the class gives its values no meaning.
         */
        private int halfRateTickProductType;
        private boolean activityProductState;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public double getPrice() {
            return price;
        }

        public double getActivityProductPrice() {
            return activityProductPrice;
        }

        public String getMembersPrice() {
            return membersPrice;
        }

        public int getSells() {
            return sells;
        }

        public int getHalfRateTickProductType() {
            return halfRateTickProductType;
        }

        public boolean isActivityProductState() {
            return activityProductState;
        }
    }
}
