package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ActivitiesMainVenueProductModelV3 {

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
        private int cartNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }
    }
}
