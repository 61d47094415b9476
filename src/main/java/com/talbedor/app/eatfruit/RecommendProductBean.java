/*
 * Read-only model of a response: a numeric code, a message, and data holding a product list, each
 * product an int id with name, logo and price strings. Having no setters, it is filled by writing
 * the private fields directly, as Gson does.
 */
package com.talbedor.app.eatfruit;

import java.util.List;

public class RecommendProductBean {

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

        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            private int id;
            private String name;
            private String logo;
            /**
             * Kept as the received text, so any arithmetic on it needs parsing first.
             */
            private String price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
