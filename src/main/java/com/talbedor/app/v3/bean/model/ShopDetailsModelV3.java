/*
 * Carries one shop's detail: display text, an attention count, a list of rule strings, a list of
 * groups and a list of levels, each level holding its own list of entries with a check flag. Every
 * field has a getter and a setter that store and return the same reference, so a list taken from a
 * getter and changed in place changes this object too. SpsBean.check is the one boolean here,
 * false by default, and setCheck changes it on the held entry itself.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ShopDetailsModelV3 {

    private String name;
    private String pic;
    private String distance;
    /**
     * score, distance and shopType are text, so numeric use needs parsing by the caller, and
     * comparing shopType needs equals rather than ==.
     */
    private String score;
    private String shopType;
    private String businessStatus;
    private String remark;
    /**
     * A primitive int, so a missing value reads as 0 rather than null.
     */
    private int attention;
    private List<String> rules;
    /**
     * groups and shopLevelDtos are separate lists; nothing here links a group id to a level.
     */
    private List<GroupsBean> groups;
    private List<ShopLevelDtosBean> shopLevelDtos;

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public List<ShopLevelDtosBean> getShopLevelDtos() {
        return shopLevelDtos;
    }

    public void setShopLevelDtos(List<ShopLevelDtosBean> shopLevelDtos) {
        this.shopLevelDtos = shopLevelDtos;
    }

    public static class GroupsBean {

        private int id;
        private String name;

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
    }

    public static class ShopLevelDtosBean {

        private String name;
        private List<SpsBean> sps;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SpsBean> getSps() {
            return sps;
        }

        public void setSps(List<SpsBean> sps) {
            this.sps = sps;
        }

        /**
         * check starts false for every entry and stays false until setCheck is called on that
         * entry.
         */
        public static class SpsBean {

            private int id;
            private String name;
            private boolean check;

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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
