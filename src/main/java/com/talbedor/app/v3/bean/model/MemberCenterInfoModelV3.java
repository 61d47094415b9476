/*
 * Holds profile strings (pic, headimgurl, username), money and discountMoney as text, invalidTime
 * and rule, four background picture strings, a memberDayJumpType with its memberDayParams, a group
 * of int flags named is..., and a list of ProductBean. The class only stores values and has no
 * logic. Ints start at 0, while strings and the list start null. Because the money values are
 * Strings, callers must parse them before doing any arithmetic.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class MemberCenterInfoModelV3 {

    private String pic;
    private String headimgurl;
    private String username;
    /**
     * Kept as text; nothing here parses or compares it, so its format is whatever the setter was
     * given.
     */
    private String invalidTime;
    private String discountMoney;
    private String money;
    private String rule;
    /**
     * The four background picture fields are independent strings, and any of them may be null
     * while the others are set.
     */
    private String memberBackgroundPic;
    private String memberDayBackgroundPic;
    private String serviceBackgroundPic;
    private String couponBackgroundPic;
    /**
     * memberDayJumpType is an int and memberDayParams is a String, and the two are set
     * independently, so nothing ensures that params exist for a given type.
     */
    private int memberDayJumpType;
    private String memberDayParams;
    /**
     * These flags are ints, not booleans, so a test must compare values; a flag that was never set
     * reads as 0.
     */
    private int isFirst;
    private int isMemberOpen;
    private int isCustomerServiceOpen;
    private int isPlusMemberCouponOpen;
    private int isFreeproductOpen;
    private int isMemberPriceOpen;
    /**
     * Spelled isFreeCoupenOpen, so the accessors are getIsFreeCoupenOpen and setIsFreeCoupenOpen;
     * keep the field and accessors spelled alike if any of them is renamed.
     */
    private int isFreeCoupenOpen;
    /**
     * Stays null until setMproductList is called; the list passed in is stored directly, so later
     * changes made by the caller show through getMproductList.
     */
    private List<ProductBean> mproductList;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getMemberBackgroundPic() {
        return memberBackgroundPic;
    }

    public void setMemberBackgroundPic(String memberBackgroundPic) {
        this.memberBackgroundPic = memberBackgroundPic;
    }

    public String getMemberDayBackgroundPic() {
        return memberDayBackgroundPic;
    }

    public void setMemberDayBackgroundPic(String memberDayBackgroundPic) {
        this.memberDayBackgroundPic = memberDayBackgroundPic;
    }

    public String getServiceBackgroundPic() {
        return serviceBackgroundPic;
    }

    public void setServiceBackgroundPic(String serviceBackgroundPic) {
        this.serviceBackgroundPic = serviceBackgroundPic;
    }

    public String getCouponBackgroundPic() {
        return couponBackgroundPic;
    }

    public void setCouponBackgroundPic(String couponBackgroundPic) {
        this.couponBackgroundPic = couponBackgroundPic;
    }

    public int getMemberDayJumpType() {
        return memberDayJumpType;
    }

    public void setMemberDayJumpType(int memberDayJumpType) {
        this.memberDayJumpType = memberDayJumpType;
    }

    public String getMemberDayParams() {
        return memberDayParams;
    }

    public void setMemberDayParams(String memberDayParams) {
        this.memberDayParams = memberDayParams;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getIsMemberOpen() {
        return isMemberOpen;
    }

    public void setIsMemberOpen(int isMemberOpen) {
        this.isMemberOpen = isMemberOpen;
    }

    public int getIsCustomerServiceOpen() {
        return isCustomerServiceOpen;
    }

    public void setIsCustomerServiceOpen(int isCustomerServiceOpen) {
        this.isCustomerServiceOpen = isCustomerServiceOpen;
    }

    public int getIsPlusMemberCouponOpen() {
        return isPlusMemberCouponOpen;
    }

    public void setIsPlusMemberCouponOpen(int isPlusMemberCouponOpen) {
        this.isPlusMemberCouponOpen = isPlusMemberCouponOpen;
    }

    public int getIsFreeproductOpen() {
        return isFreeproductOpen;
    }

    public void setIsFreeproductOpen(int isFreeproductOpen) {
        this.isFreeproductOpen = isFreeproductOpen;
    }

    public int getIsMemberPriceOpen() {
        return isMemberPriceOpen;
    }

    public void setIsMemberPriceOpen(int isMemberPriceOpen) {
        this.isMemberPriceOpen = isMemberPriceOpen;
    }

    public int getIsFreeCoupenOpen() {
        return isFreeCoupenOpen;
    }

    public void setIsFreeCoupenOpen(int isFreeCoupenOpen) {
        this.isFreeCoupenOpen = isFreeCoupenOpen;
    }

    public List<ProductBean> getMproductList() {
        return mproductList;
    }

    public void setMproductList(List<ProductBean> mproductList) {
        this.mproductList = mproductList;
    }

    /**
     * One product row; price and activityPrice are both strings with no rule between them, and
     * cartNum defaults to 0.
     */
    public static class ProductBean {

        private int id;
        private String name;
        private String pic;
        private String price;
        private String activityPrice;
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

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }
    }
}
