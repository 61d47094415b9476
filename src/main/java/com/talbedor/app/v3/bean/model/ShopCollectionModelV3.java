/*
 * Holds a list of shop entries, each with two ids, display text as strings and an int shop type;
 * every member is read-only from outside, since no setter or constructor assigns any field.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ShopCollectionModelV3 {

    /**
     * Null, not empty, unless set by reflection, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int shopId;
        private String name;
        private String logo;
        private String score;
        private String distance;
        private int shopType;

        public int getId() {
            return id;
        }

        public int getShopId() {
            return shopId;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getScore() {
            return score;
        }

        public String getDistance() {
            return distance;
        }

        public int getShopType() {
            return shopType;
        }
    }
}
