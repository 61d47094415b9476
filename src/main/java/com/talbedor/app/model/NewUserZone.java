/*
 * Models the new-user zone as parsed: a status and a link kept as strings, and a list of products.
 * Getters only; a missing list stays null.
 */
package com.talbedor.app.model;

import java.util.List;

public class NewUserZone {

    private String status;
    private String link;
    private List<NewUSerZoneProductInfosBean> newUSerZoneProductInfos;

    public String getStatus() {
        return status;
    }

    public String getLink() {
        return link;
    }

    public List<NewUSerZoneProductInfosBean> getNewUSerZoneProductInfos() {
        return newUSerZoneProductInfos;
    }

    public static class NewUSerZoneProductInfosBean {

        private int id;
        private String name;
        private String logo;
        private String price;
        /**
         * Both the ordinary and the zone price are strings, so comparing them needs parsing first.
         */
        private String newUserZonePrice;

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

        public String getNewUserZonePrice() {
            return newUserZonePrice;
        }
    }
}
