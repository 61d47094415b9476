/*
 * Member-page payload holding the user's name and picture, a member type, an overdue time and two
 * lists, coupons and config options; every field has a getter and setter and nothing is validated.
 */
package com.talbedor.app.bean;

import java.util.List;

public class SelectVipBeanV3 {

    private String username;
    private String pic;
    /**
     * memberType is a bare int; no values are defined or checked here.
     */
    private int memberType;
    /**
     * overdueTime is kept as text, so any date handling happens outside this class.
     */
    private String overdueTime;
    /**
     * Lists read null when never set, so callers must check before iterating.
     */
    private List<TMemberCouponListBean> tmemberCouponList;
    private List<MemberConfigDtoListBean> memberConfigDtoList;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public List<TMemberCouponListBean> getTmemberCouponList() {
        return tmemberCouponList;
    }

    public void setTmemberCouponList(List<TMemberCouponListBean> tmemberCouponList) {
        this.tmemberCouponList = tmemberCouponList;
    }

    public List<MemberConfigDtoListBean> getMemberConfigDtoList() {
        return memberConfigDtoList;
    }

    public void setMemberConfigDtoList(List<MemberConfigDtoListBean> memberConfigDtoList) {
        this.memberConfigDtoList = memberConfigDtoList;
    }

    public static class TMemberCouponListBean {

        private String couponName;
        /**
         * couponMoney is a String here, while VipCenterBeanV3 keeps its coupon money as a double,
         * so the two coupon types are not interchangeable.
         */
        private String couponMoney;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }
    }

    public static class MemberConfigDtoListBean {

        private int id;
        private String money;
        /**
         * selected starts false and changes only through setSelected; nothing here keeps one
         * option selected at a time, so a caller that wants a single choice must clear the others
         * itself.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
