/*
 * Gathers a home screen's data in one object: merchant, banner and rule values, a member int, a
 * boolean falg with its message, two alternative member blocks, a wrapper around product records
 * and a list of Refueling options. Nothing here links isFruitMember to which member block is set,
 * so a caller reading either block must handle null. All values pass through getters and setters
 * unchanged.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class FruitMonthHomeDataModelV3 {

    /**
     * An int id that is 0 when unset, which cannot be told apart from a real 0.
     */
    private int merchantId;
    private String bannerPic;
    private String activityRule;
    /**
     * An int, not a boolean; this class assigns no meaning to its values, and it reads 0 when
     * absent.
     */
    private int isFruitMember;
    /**
     * falg and falgMsg are separate fields; the message is not cleared or checked when falg is
     * false.
     */
    private boolean falg;
    private String falgMsg;
    /**
     * Nested objects stay null until set, so a chained call such as
     * getFruitMemberDto().getExpireTime() throws NullPointerException when the block is missing.
     */
    private FruitMemberDto fruitMemberDto;
    private NotFruitMemberDto notFruitMemberDto;
    /**
     * Wraps the record list one level deep, so reaching a product takes
     * getFruitProductDtoList().getRecords().get(i), and each step may be null.
     */
    private FruitProductDtoList fruitProductDtoList;
    private List<Refueling> refuelings;

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public String getActivityRule() {
        return activityRule;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule;
    }

    public int getIsFruitMember() {
        return isFruitMember;
    }

    public void setIsFruitMember(int isFruitMember) {
        this.isFruitMember = isFruitMember;
    }

    public boolean isFalg() {
        return falg;
    }

    public void setFalg(boolean falg) {
        this.falg = falg;
    }

    public String getFalgMsg() {
        return falgMsg;
    }

    public void setFalgMsg(String falgMsg) {
        this.falgMsg = falgMsg;
    }

    public FruitMemberDto getFruitMemberDto() {
        return fruitMemberDto;
    }

    public void setFruitMemberDto(FruitMemberDto fruitMemberDto) {
        this.fruitMemberDto = fruitMemberDto;
    }

    public NotFruitMemberDto getNotFruitMemberDto() {
        return notFruitMemberDto;
    }

    public void setNotFruitMemberDto(NotFruitMemberDto notFruitMemberDto) {
        this.notFruitMemberDto = notFruitMemberDto;
    }

    public FruitProductDtoList getFruitProductDtoList() {
        return fruitProductDtoList;
    }

    public void setFruitProductDtoList(FruitProductDtoList fruitProductDtoList) {
        this.fruitProductDtoList = fruitProductDtoList;
    }

    public List<Refueling> getRefuelings() {
        return refuelings;
    }

    public void setRefuelings(List<Refueling> refuelings) {
        this.refuelings = refuelings;
    }

    public static class FruitMemberDto {

        private String expireTime;
        /**
         * remainingSize is an int count, while expireTime beside it is text, so the two are never
         * checked against each other.
         */
        private int remainingSize;

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public int getRemainingSize() {
            return remainingSize;
        }

        public void setRemainingSize(int remainingSize) {
            this.remainingSize = remainingSize;
        }
    }

    /**
     * orderSize is an int, while both prices are strings, so a difference such as markingPrice
     * minus firstActivityPrice needs both parsed first.
     */
    public static class NotFruitMemberDto {

        private int orderSize;
        private String markingPrice;
        private String firstActivityPrice;

        public int getOrderSize() {
            return orderSize;
        }

        public void setOrderSize(int orderSize) {
            this.orderSize = orderSize;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public String getFirstActivityPrice() {
            return firstActivityPrice;
        }

        public void setFirstActivityPrice(String firstActivityPrice) {
            this.firstActivityPrice = firstActivityPrice;
        }
    }

    public static class FruitProductDtoList {

        private List<FruitProductRecords> records;

        public List<FruitProductRecords> getRecords() {
            return records;
        }

        public void setRecords(List<FruitProductRecords> records) {
            this.records = records;
        }

        /**
         * attributes is a single string, not a list, so any splitting of it is up to the caller.
         */
        public static class FruitProductRecords {

            private int productSpecId;
            private String name;
            private String logo;
            private String attributes;
            /**
             * state is a raw int with no values defined here; it is 0 when unset.
             */
            private int state;

            public int getProductSpecId() {
                return productSpecId;
            }

            public void setProductSpecId(int productSpecId) {
                this.productSpecId = productSpecId;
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

            public String getAttributes() {
                return attributes;
            }

            public void setAttributes(String attributes) {
                this.attributes = attributes;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }

    /**
     * Pairs an id and a fruitNum count with a price string; price is not derived from fruitNum
     * here, so the two can disagree.
     */
    public static class Refueling {

        private int id;
        private int fruitNum;
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFruitNum() {
            return fruitNum;
        }

        public void setFruitNum(int fruitNum) {
            this.fruitNum = fruitNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
