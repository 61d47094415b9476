/*
 * Holds an isMember int and a MemberProductDtosBean that wraps a records list of MemberProductDto
 * rows. Reaching a row takes two steps, getMemberProductDtos and then getRecords, and either may
 * return null until it is set. MemberProductDto has ProductBean's fields from
 * MemberCenterInfoModelV3 plus shopType, but the two are separate types and cannot be used in
 * place of each other.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class MemberListInfoModelV3 {

    /**
     * An int rather than a boolean, defaulting to 0 when unset, so callers must compare values
     * instead of testing it directly.
     */
    private int isMember;
    private MemberProductDtosBean memberProductDtos;

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public MemberProductDtosBean getMemberProductDtos() {
        return memberProductDtos;
    }

    public void setMemberProductDtos(MemberProductDtosBean memberProductDtos) {
        this.memberProductDtos = memberProductDtos;
    }

    /**
     * Holds only the records list, stored as passed and null until setRecords is called.
     */
    public static class MemberProductDtosBean {

        private List<MemberProductDto> records;

        public List<MemberProductDto> getRecords() {
            return records;
        }

        public void setRecords(List<MemberProductDto> records) {
            this.records = records;
        }
    }

    public static class MemberProductDto {

        private int id;
        private String name;
        private String pic;
        private String price;
        private String activityPrice;
        private int cartNum;
        /**
         * An int that defaults to 0; nothing here restricts its range.
         */
        private int shopType;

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

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }
    }
}
