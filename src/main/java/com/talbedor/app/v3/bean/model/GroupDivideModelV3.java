/*
 * Holds one response-shaped snapshot of plain values: scalar fields on the outer object plus three
 * lists of nested records for products, activity pictures and people. Nothing in these classes
 * computes, validates or links values; each setter stores exactly what it gets and each getter
 * hands it back. Reference fields start as null and numeric fields as 0 or 0.0 until a setter
 * runs, so readers must handle a null list or String. The nested classes are static, so each can
 * be created and filled on its own, without an outer instance.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every instance starts empty and is filled
 * through the setters.
 */
public class GroupDivideModelV3 {
    private String inviteUser;
    /**
     * Kept as a String, so no date parsing or format check happens here; whatever text is set is
     * returned unchanged.
     */
    private String exchangeTime;
    private int num;
    /**
     * The outer pic is its own field; ProductDtosBean and ActivityPicDtosBean each keep a separate
     * pic, and setting one leaves the others unchanged.
     */
    private String pic;
    private String rule;
    private String shareCopywriter;
    private String sharePic;
    /**
     * jackpot and status are plain ints; no method checks their range, so any int, including a
     * negative one, is stored as given.
     */
    private int jackpot;
    private int status;
    private int activityUserId;
    /**
     * The outer couponMoney and beanNum are independent of the per-person values in list; nothing
     * sums PeopleBean entries into them, so a caller that changes one side must update the other
     * itself.
     */
    private double couponMoney;
    private int beanNum;
    /**
     * The three list fields are null until set; getters return the stored reference itself, so
     * adding to or clearing a returned list changes this object's contents, and a list passed to a
     * setter stays shared with the caller.
     */
    private List<ProductDtosBean> productDtos;
    private List<ActivityPicDtosBean> activityPicDtos;
    private List<PeopleBean> list;

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public List<ProductDtosBean> getProductDtos() {
        return productDtos;
    }

    public void setProductDtos(List<ProductDtosBean> productDtos) {
        this.productDtos = productDtos;
    }

    public List<ActivityPicDtosBean> getActivityPicDtos() {
        return activityPicDtos;
    }

    public void setActivityPicDtos(List<ActivityPicDtosBean> activityPicDtos) {
        this.activityPicDtos = activityPicDtos;
    }

    public int getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(int beanNum) {
        this.beanNum = beanNum;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getActivityUserId() {
        return activityUserId;
    }

    public void setActivityUserId(int activityUserId) {
        this.activityUserId = activityUserId;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<PeopleBean> getList() {
        return list;
    }

    public void setList(List<PeopleBean> list) {
        this.list = list;
    }

    public String getShareCopywriter() {
        return shareCopywriter;
    }

    public void setShareCopywriter(String shareCopywriter) {
        this.shareCopywriter = shareCopywriter;
    }

    public int getJackpot() {
        return jackpot;
    }

    public void setJackpot(int jackpot) {
        this.jackpot = jackpot;
    }

    public String getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(String inviteUser) {
        this.inviteUser = inviteUser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One product entry in productDtos, with every value stored without conversion; for example
     * canSellNum is a String while cartNum is an int, so a caller that wants a number from
     * canSellNum has to parse it and deal with null or non-numeric text.
     */
    public static class ProductDtosBean {
        /**
         * activePrice, markingPrice and price are separate doubles; nothing here derives one from
         * another or orders them, so an entry can hold an activePrice above price if that is what
         * was set.
         */
        private double activePrice;
        private String activityPicUrl;
        private String activityType;
        private String advertisingPic;
        private int applicationType;
        /**
         * attributes is a single String while attributeDtos is an untyped list; this class does
         * not keep the two in step.
         */
        private String attributes;
        private String canSellNum;
        private int cartNum;
        /**
         * Refers to the DynamicInfoBean nested in this class and is null unless set, so callers
         * must check it before reading its fields.
         */
        private DynamicInfoBean dynamicInfo;
        private String firstClassified;
        private String flg;
        private int id;
        /**
         * isActiveOpen and isAdvertising are ints rather than booleans, so the bean accepts any
         * int value and the getters return numbers, not true or false.
         */
        private int isActiveOpen;
        private int isAdvertising;
        private int kind;
        private double la;
        private String label;
        private double lo;
        private double markingPrice;
        private String name;
        private String pic;
        private double price;
        private String secondClassified;
        private int shopId;
        private String shopLogo;
        private String shopName;
        private String shopSlogan;
        private String shopType;
        private int type;
        private String url;
        /**
         * Declared as List<?>: reading elements yields Object, code holding only this type can add
         * nothing but null, and setAttributeDtos accepts a list of any element type.
         */
        private List<?> attributeDtos;

        public double getActivePrice() {
            return activePrice;
        }

        public void setActivePrice(double activePrice) {
            this.activePrice = activePrice;
        }

        public String getActivityPicUrl() {
            return activityPicUrl;
        }

        public void setActivityPicUrl(String activityPicUrl) {
            this.activityPicUrl = activityPicUrl;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getAdvertisingPic() {
            return advertisingPic;
        }

        public void setAdvertisingPic(String advertisingPic) {
            this.advertisingPic = advertisingPic;
        }

        public int getApplicationType() {
            return applicationType;
        }

        public void setApplicationType(int applicationType) {
            this.applicationType = applicationType;
        }

        public String getAttributes() {
            return attributes;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public String getCanSellNum() {
            return canSellNum;
        }

        public void setCanSellNum(String canSellNum) {
            this.canSellNum = canSellNum;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }

        public DynamicInfoBean getDynamicInfo() {
            return dynamicInfo;
        }

        public void setDynamicInfo(DynamicInfoBean dynamicInfo) {
            this.dynamicInfo = dynamicInfo;
        }

        public String getFirstClassified() {
            return firstClassified;
        }

        public void setFirstClassified(String firstClassified) {
            this.firstClassified = firstClassified;
        }

        public String getFlg() {
            return flg;
        }

        public void setFlg(String flg) {
            this.flg = flg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsActiveOpen() {
            return isActiveOpen;
        }

        public void setIsActiveOpen(int isActiveOpen) {
            this.isActiveOpen = isActiveOpen;
        }

        public int getIsAdvertising() {
            return isAdvertising;
        }

        public void setIsAdvertising(int isAdvertising) {
            this.isAdvertising = isAdvertising;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public double getLa() {
            return la;
        }

        public void setLa(double la) {
            this.la = la;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public double getLo() {
            return lo;
        }

        public void setLo(double lo) {
            this.lo = lo;
        }

        public double getMarkingPrice() {
            return markingPrice;
        }

        public void setMarkingPrice(double markingPrice) {
            this.markingPrice = markingPrice;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSecondClassified() {
            return secondClassified;
        }

        public void setSecondClassified(String secondClassified) {
            this.secondClassified = secondClassified;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopSlogan() {
            return shopSlogan;
        }

        public void setShopSlogan(String shopSlogan) {
            this.shopSlogan = shopSlogan;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<?> getAttributeDtos() {
            return attributeDtos;
        }

        public void setAttributeDtos(List<?> attributeDtos) {
            this.attributeDtos = attributeDtos;
        }

        /**
         * Static class owned by ProductDtosBean; it is a separate type from the DynamicInfoBean in
         * NewSearchProuctModelV3 even though the simple name repeats, so values move between the
         * two only by copying field by field.
         */
        public static class DynamicInfoBean {
            private String discountInfo;
            /**
             * secondHalfPrice and minPriceAlert are Strings, kept as text with no numeric parsing.
             */
            private String secondHalfPrice;
            private String minPriceAlert;
            private List<?> discounts;

            public String getDiscountInfo() {
                return discountInfo;
            }

            public void setDiscountInfo(String discountInfo) {
                this.discountInfo = discountInfo;
            }

            public String getSecondHalfPrice() {
                return secondHalfPrice;
            }

            public void setSecondHalfPrice(String secondHalfPrice) {
                this.secondHalfPrice = secondHalfPrice;
            }

            public String getMinPriceAlert() {
                return minPriceAlert;
            }

            public void setMinPriceAlert(String minPriceAlert) {
                this.minPriceAlert = minPriceAlert;
            }

            public List<?> getDiscounts() {
                return discounts;
            }

            public void setDiscounts(List<?> discounts) {
                this.discounts = discounts;
            }
        }

    }

    /**
     * One picture entry in activityPicDtos; nothing ties jumpType to whether jumpUrl is set, so
     * both are stored exactly as given.
     */
    public static class ActivityPicDtosBean {
        private int jumpType;
        private String jumpUrl;
        private String pic;

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * One entry of list; isLeader and isSelf are unchecked ints, so several entries can carry the
     * same non-zero value, and couponMoney and beanNum here belong to this entry, not to the outer
     * fields of the same name.
     */
    public static class PeopleBean {
        private double couponMoney;
        private int isLeader;
        private int isSelf;
        private int beanNum;
        private String picUrl;

        public double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(double couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getIsLeader() {
            return isLeader;
        }

        public void setIsLeader(int isLeader) {
            this.isLeader = isLeader;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public int getBeanNum() {
            return beanNum;
        }

        public void setBeanNum(int beanNum) {
            this.beanNum = beanNum;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
