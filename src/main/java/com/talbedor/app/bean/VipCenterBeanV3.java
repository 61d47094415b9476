/*
 * Member-center payload: the user's name with two picture strings, money and invalid time as text,
 * and three lists of privileges, coupons and products; every field has a getter and setter, and a
 * list never set reads null.
 */
package com.talbedor.app.bean;

import java.util.List;

public class VipCenterBeanV3 {

    private String username;
    private String headimgurl;
    /**
     * headimgurl and pic are two separate picture strings; neither falls back to the other.
     */
    private String pic;
    /**
     * money is a String, so callers show or parse it; nothing computes with it here.
     */
    private String money;
    private String invalidTime;
    /**
     * Accessor names capitalize the field's first letter, so tMemberPrivilegeList is read with
     * getTMemberPrivilegeList, and the other two lists follow the same pattern.
     */
    private List<TMemberPrivilegeListBean> tMemberPrivilegeList;
    private List<TMemberCouponListBean> tMemberCouponList;
    private List<MProductListBean> mProductList;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<TMemberPrivilegeListBean> getTMemberPrivilegeList() {
        return tMemberPrivilegeList;
    }

    public void setTMemberPrivilegeList(List<TMemberPrivilegeListBean> tMemberPrivilegeList) {
        this.tMemberPrivilegeList = tMemberPrivilegeList;
    }

    public List<TMemberCouponListBean> getTMemberCouponList() {
        return tMemberCouponList;
    }

    public void setTMemberCouponList(List<TMemberCouponListBean> tMemberCouponList) {
        this.tMemberCouponList = tMemberCouponList;
    }

    public List<MProductListBean> getMProductList() {
        return mProductList;
    }

    public void setMProductList(List<MProductListBean> mProductList) {
        this.mProductList = mProductList;
    }

    /**
     * A privilege entry: name, subheading and picture, all strings stored as given.
     */
    public static class TMemberPrivilegeListBean {

        private String name;
        private String subheading;
        private String pic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubheading() {
            return subheading;
        }

        public void setSubheading(String subheading) {
            this.subheading = subheading;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    public static class TMemberCouponListBean {

        private String couponName;
        /**
         * couponMoney is a double here but a String in SelectVipBeanV3's coupon type, so values
         * must be converted when moving between them.
         */
        private double couponMoney;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(double couponMoney) {
            this.couponMoney = couponMoney;
        }
    }

    /**
     * A product entry with its id and display strings; price and activityPrice are both text, so
     * comparing them needs parsing first.
     */
    public static class MProductListBean {

        /**
         * id reads 0 until set.
         */
        private int id;
        private String name;
        private String pic;
        private String price;
        private String activityPrice;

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

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }
    }
}
