/*
 * Gathers the data for one goods detail view into eight sections: top, label, shop, eval, like,
 * sendInfo, newUserInfo and configInfo. Each section is a static nested class with plain get/set
 * pairs. No method here computes or checks anything. Every getter returns what its setter last
 * stored, so unset objects and lists read null and unset int and double fields read 0. Because the
 * nested classes are static, each can be built and filled without an outer instance, and the outer
 * object only links the finished sections together.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class GoodsDetailsModelV3 {

    /**
     * No constructor fills the sections, so each starts null. Code calling getTop() or any other
     * section getter must handle null when that section was never set.
     */
    private TopBean top;
    private LabelBean label;
    private ShopBean shop;
    private EvalBean eval;
    private LikeBean like;
    private SendInfoBean sendInfo;
    private NewUserInfoBean newUserInfo;
    private ConfigInfoBean configInfo;

    public TopBean getTop() {
        return top;
    }

    public void setTop(TopBean top) {
        this.top = top;
    }

    public LabelBean getLabel() {
        return label;
    }

    public void setLabel(LabelBean label) {
        this.label = label;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public EvalBean getEval() {
        return eval;
    }

    public void setEval(EvalBean eval) {
        this.eval = eval;
    }

    public LikeBean getLike() {
        return like;
    }

    public void setLike(LikeBean like) {
        this.like = like;
    }

    public SendInfoBean getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(SendInfoBean sendInfo) {
        this.sendInfo = sendInfo;
    }

    public NewUserInfoBean getNewUserInfo() {
        return newUserInfo;
    }

    public void setNewUserInfo(NewUserInfoBean newUserInfo) {
        this.newUserInfo = newUserInfo;
    }

    public ConfigInfoBean getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(ConfigInfoBean configInfo) {
        this.configInfo = configInfo;
    }

    /**
     * Holds the product header values: ids, names, three double amounts, many int codes, several
     * strings and three lists. The amounts here are doubles, while LikeBean.RecordsBean.price is a
     * String, so moving a value between them needs explicit parsing or formatting.
     */
    public static class TopBean {

        private int id;
        private String name;
        private String sellPoint;
        /**
         * price, activePrice and payMoney are separate doubles with no relation enforced. Setting
         * activePrice leaves price and payMoney unchanged, and an unset one reads 0.0. As binary
         * doubles, 0.1 plus 0.2 gives 0.30000000000000004, so callers that add or compare these
         * need rounding.
         */
        private double price;
        private double activePrice;
        private double payMoney;
        private int integral;
        private String integralRule;
        private int shopIntegral;
        private int shopType;
        /**
         * isVip, isRemind, isActiveOpen and the other int codes accept any int. Nothing here
         * limits them to 0 and 1, and an unset field reads 0, which cannot be told apart from an
         * explicitly stored 0.
         */
        private int isVip;
        private int isRemind;
        private int isActiveOpen;
        private int activityType;
        private int applicationType;
        /**
         * canSellNum has no lower bound checked, so a negative count is stored as given.
         */
        private int canSellNum;
        private int assignState;
        /**
         * Like the other date- and time-named fields in this document, assignDate is kept as an
         * unparsed String, and no format is checked.
         */
        private String assignDate;
        private String coupon;
        private String activityPicUrl;
        private String secondHalfPrice;
        private String productBankId;
        private String cornerDiscount;
        private String cornerDerate;
        private String cornerDefined;
        private String cornerPic;
        /**
         * cornerTicketList, shopMoneyOffTitles and pics start null, not empty, so loops over them
         * must test for null first.
         */
        private List<String> cornerTicketList;
        private List<String> shopMoneyOffTitles;
        private List<PicsBean> pics;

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

        public String getSellPoint() {
            return sellPoint;
        }

        public void setSellPoint(String sellPoint) {
            this.sellPoint = sellPoint;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getActivePrice() {
            return activePrice;
        }

        public void setActivePrice(double activePrice) {
            this.activePrice = activePrice;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getIntegralRule() {
            return integralRule;
        }

        public void setIntegralRule(String integralRule) {
            this.integralRule = integralRule;
        }

        public int getShopIntegral() {
            return shopIntegral;
        }

        public void setShopIntegral(int shopIntegral) {
            this.shopIntegral = shopIntegral;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }

        public int getIsActiveOpen() {
            return isActiveOpen;
        }

        public void setIsActiveOpen(int isActiveOpen) {
            this.isActiveOpen = isActiveOpen;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getApplicationType() {
            return applicationType;
        }

        public void setApplicationType(int applicationType) {
            this.applicationType = applicationType;
        }

        public int getCanSellNum() {
            return canSellNum;
        }

        public void setCanSellNum(int canSellNum) {
            this.canSellNum = canSellNum;
        }

        public int getAssignState() {
            return assignState;
        }

        public void setAssignState(int assignState) {
            this.assignState = assignState;
        }

        public String getAssignDate() {
            return assignDate;
        }

        public void setAssignDate(String assignDate) {
            this.assignDate = assignDate;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getActivityPicUrl() {
            return activityPicUrl;
        }

        public void setActivityPicUrl(String activityPicUrl) {
            this.activityPicUrl = activityPicUrl;
        }

        public String getSecondHalfPrice() {
            return secondHalfPrice;
        }

        public void setSecondHalfPrice(String secondHalfPrice) {
            this.secondHalfPrice = secondHalfPrice;
        }

        public String getProductBankId() {
            return productBankId;
        }

        public void setProductBankId(String productBankId) {
            this.productBankId = productBankId;
        }

        public String getCornerDiscount() {
            return cornerDiscount;
        }

        public void setCornerDiscount(String cornerDiscount) {
            this.cornerDiscount = cornerDiscount;
        }

        public String getCornerDerate() {
            return cornerDerate;
        }

        public void setCornerDerate(String cornerDerate) {
            this.cornerDerate = cornerDerate;
        }

        public String getCornerDefined() {
            return cornerDefined;
        }

        public void setCornerDefined(String cornerDefined) {
            this.cornerDefined = cornerDefined;
        }

        public String getCornerPic() {
            return cornerPic;
        }

        public void setCornerPic(String cornerPic) {
            this.cornerPic = cornerPic;
        }

        public List<String> getCornerTicketList() {
            return cornerTicketList;
        }

        public void setCornerTicketList(List<String> cornerTicketList) {
            this.cornerTicketList = cornerTicketList;
        }

        public List<String> getShopMoneyOffTitles() {
            return shopMoneyOffTitles;
        }

        public void setShopMoneyOffTitles(List<String> shopMoneyOffTitles) {
            this.shopMoneyOffTitles = shopMoneyOffTitles;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing items through it changes
         * this TopBean, and a list passed to setPics and later changed by the caller shows that
         * change here too.
         */
        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        /**
         * Wraps a single url String. GreenBeansProductDeatilModel uses this same type for its
         * productPics, so any change to it affects both models.
         */
        public static class PicsBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Carries a productId plus the lists kind, selected and attributeDtos and one specDto. Nothing
     * links these to each other. Keeping them consistent, for example a selected value that
     * matches an entry in kind, is up to whoever fills the object.
     */
    public static class LabelBean {

        private int productId;
        private List<String> labels;
        private List<KindBean> kind;
        private List<SelectedBean> selected;
        private List<AttributeDtosBean> attributeDtos;
        private SpecDtoBean specDto;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public List<KindBean> getKind() {
            return kind;
        }

        public void setKind(List<KindBean> kind) {
            this.kind = kind;
        }

        public List<SelectedBean> getSelected() {
            return selected;
        }

        public void setSelected(List<SelectedBean> selected) {
            this.selected = selected;
        }

        public List<AttributeDtosBean> getAttributeDtos() {
            return attributeDtos;
        }

        public void setAttributeDtos(List<AttributeDtosBean> attributeDtos) {
            this.attributeDtos = attributeDtos;
        }

        public SpecDtoBean getSpecDto() {
            return specDto;
        }

        public void setSpecDto(SpecDtoBean specDto) {
            this.specDto = specDto;
        }

        /**
         * Pairs a key with a list of values and a selectTags string. selectTags is never checked
         * against the value list, so it may name something not in it.
         */
        public static class KindBean {

            private String key;
            private List<String> value;
            private String selectTags;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }

            public String getSelectTags() {
                return selectTags;
            }

            public void setSelectTags(String selectTags) {
                this.selectTags = selectTags;
            }
        }

        public static class SelectedBean {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Has the same shape as KindBean, with attributeName, dynamicTags and selecteTag, but it
         * is a separate type. One cannot be passed where the other is expected.
         */
        public static class AttributeDtosBean {

            private String attributeName;
            private List<String> dynamicTags;
            private String selecteTag;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public List<String> getDynamicTags() {
                return dynamicTags;
            }

            public void setDynamicTags(List<String> dynamicTags) {
                this.dynamicTags = dynamicTags;
            }

            public String getSelecteTag() {
                return selecteTag;
            }

            public void setSelecteTag(String selecteTag) {
                this.selecteTag = selecteTag;
            }
        }

        /**
         * Repeats price, activity price, activity type, isActiveOpen and activityPicUrl, which
         * TopBean also has. The two copies are independent, so setting one leaves the other as it
         * was.
         */
        public static class SpecDtoBean {

            private int id;
            private String pic;
            private double price;
            private double activityPrice;
            /**
             * Unlike the int activityType in TopBean, this one is a boxed Integer and may be null.
             * Assigning a null getActivityType() result to an int throws NullPointerException.
             */
            private Integer activityType;
            private int isActiveOpen;
            private String activityPicUrl;
            /**
             * Defaults to 0 when never set, which reads the same as a stored zero.
             */
            private int stock;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public double getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(double activityPrice) {
                this.activityPrice = activityPrice;
            }

            public Integer getActivityType() {
                return activityType;
            }

            public void setActivityType(Integer activityType) {
                this.activityType = activityType;
            }

            public int getIsActiveOpen() {
                return isActiveOpen;
            }

            public void setIsActiveOpen(int isActiveOpen) {
                this.isActiveOpen = isActiveOpen;
            }

            public String getActivityPicUrl() {
                return activityPicUrl;
            }

            public void setActivityPicUrl(String activityPicUrl) {
                this.activityPicUrl = activityPicUrl;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }
    }

    /**
     * grade and distance are Strings, so comparing or sorting them works on text. Ordering by
     * distance needs parsing first, since as text "10" sorts before "9".
     */
    public static class ShopBean {

        private int id;
        private String name;
        private String pic;
        private String grade;
        private String distance;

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

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    /**
     * Pairs a rate String with a list of RecordBean entries. rate is not computed from the
     * records' star values, so the two can disagree.
     */
    public static class EvalBean {

        private String rate;
        private List<RecordBean> records;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public List<RecordBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordBean> records) {
            this.records = records;
        }

        public static class RecordBean {

            private String username;
            private String picUrl;
            private String createTime;
            private String content;
            private int isMember;
            /**
             * star accepts any int, and no range is enforced.
             */
            private int star;
            /**
             * This int top belongs to each record and is unrelated to the outer model's TopBean
             * section of the same name.
             */
            private int top;
            private List<String> pics;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getIsMember() {
                return isMember;
            }

            public void setIsMember(int isMember) {
                this.isMember = isMember;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public int getTop() {
                return top;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public List<String> getPics() {
                return pics;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }
        }
    }

    /**
     * Holds only a records list, which starts null when never set.
     */
    public static class LikeBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private int id;
            private String name;
            private String pic;
            /**
             * Here price is a String, not a double as in TopBean, so callers format or parse it
             * themselves.
             */
            private String price;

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
        }
    }

    /**
     * The field sendInfo has the same name as the outer model's field of type SendInfoBean.
     * getSendInfo() on the outer model returns this bean, while getSendInfo() on the bean returns
     * its String.
     */
    public static class SendInfoBean {

        private String sendInfo;
        private String time;

        public String getSendInfo() {
            return sendInfo;
        }

        public void setSendInfo(String sendInfo) {
            this.sendInfo = sendInfo;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Holds two picture strings, a jumpType int and a jumpUrl. Nothing here ties jumpType to
     * whether jumpUrl must be present.
     */
    public static class NewUserInfoBean {

        private String upPic;
        private String downPic;
        private int jumpType;
        private String jumpUrl;

        public String getUpPic() {
            return upPic;
        }

        public void setUpPic(String upPic) {
            this.upPic = upPic;
        }

        public String getDownPic() {
            return downPic;
        }

        public void setDownPic(String downPic) {
            this.downPic = downPic;
        }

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
    }

    /**
     * All six values, including weight and expiration, are Strings with no units or format
     * imposed.
     */
    public static class ConfigInfoBean {

        private String barcode;
        private String placeOrigin;
        private String specText;
        private String weight;
        private String expiration;
        private String storage;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getPlaceOrigin() {
            return placeOrigin;
        }

        public void setPlaceOrigin(String placeOrigin) {
            this.placeOrigin = placeOrigin;
        }

        public String getSpecText() {
            return specText;
        }

        public void setSpecText(String specText) {
            this.specText = specText;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getStorage() {
            return storage;
        }

        public void setStorage(String storage) {
            this.storage = storage;
        }
    }
}
