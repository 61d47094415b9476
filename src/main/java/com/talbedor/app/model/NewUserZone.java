package com.talbedor.app.model;

import java.util.List;

public class NewUserZone {

    private String status;
    private String link;
    private List<NewUSerZoneProductInfosBean> newUSerZoneProductInfos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<NewUSerZoneProductInfosBean> getNewUSerZoneProductInfos() {
        return newUSerZoneProductInfos;
    }

    public void setNewUSerZoneProductInfos(List<NewUSerZoneProductInfosBean> newUSerZoneProductInfos) {
        this.newUSerZoneProductInfos = newUSerZoneProductInfos;
    }

    public static class NewUSerZoneProductInfosBean {

        private int id;
        private String name;
        private String logo;
        private String price;
        private String newUserZonePrice;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNewUserZonePrice() {
            return newUserZonePrice;
        }

        public void setNewUserZonePrice(String newUserZonePrice) {
            this.newUserZonePrice = newUserZonePrice;
        }
    }
}
