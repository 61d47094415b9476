/*
 * Holds one page of main-venue products: a total and a records list. Each ProductBean carries the
 * id, name, picture, price and cart count that ActivitiesMainVenueGoodsAdapter shows. There are
 * only getters and setters, and null lists and strings pass through unchanged.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ActivitiesMainVenueProductModelV3 {

    /**
     * Stored separately from records; nothing here keeps it equal to records.size().
     */
    private int total;
    private List<ProductBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProductBean> getRecords() {
        return records;
    }

    public void setRecords(List<ProductBean> records) {
        this.records = records;
    }

    public static class ProductBean {

        private int id;
        private String name;
        private String pic;
        /**
         * Kept as a string, which the adapter shows exactly as received.
         */
        private String price;
        /**
         * The adapter hides the badge when this is 0 and caps the shown number at "99+".
         */
        private int cartNum;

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }
    }
}
