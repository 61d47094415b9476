/*
 * Models a paged product response: a top-level code and msg beside a DataBean that holds paging
 * counters and one page of RecordsBean entries. Each record carries ids, names, pictures, several
 * prices, int counters and flags, corner-label strings, and two nested lists: DynamicInfoBean
 * discounts and AttributeDtosBean attribute choices. Every class is a plain holder whose getters
 * return the stored reference and whose setters replace it, so lists are shared with whoever
 * passed them in and stay null until set.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ProductModelV3 {

    /**
     * Nothing here links code to data: data can be null whatever code holds, so readers must
     * null-check data themselves.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results, with current, pages and total as plain ints that are never checked;
     * nothing here ties current to pages or the size of records to total.
     */
    public static class DataBean {

        private int current;
        private int pages;
        private int total;
        /**
         * Null when never set; a reader must treat null and an empty list as two separate cases
         * before iterating.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One product entry whose fields partly overlap in name: name and productName, pic and
         * picUrl, and price, activePrice and markingPrice. Each is stored on its own and none is
         * ever filled from another, so the reader decides which one to show.
         */
        public static class RecordsBean {

            /**
             * id, productSpecId, shopId, groupId and cartId are separate ints that default to 0,
             * so an id of 0 can't be told apart from one that was never set.
             */
            private int id;
            private int productSpecId;
            private int shopId;
            private int groupId;
            private int cartId;
            private String name;
            private String productName;
            private String pic;
            private String picUrl;
            private String shopName;
            private String shopType;
            private String sellPoint;
            /**
             * price, activePrice and satisfyMoney are doubles, while markingPrice and
             * exchanaeBuyPrice are Strings. Mixing the two kinds needs a parse, and double
             * arithmetic can show binary rounding, for example 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double price;
            private double activePrice;
            private String markingPrice;
            private String exchanaeBuyPrice;
            private double satisfyMoney;
            /**
             * isActiveOpen, applicationType and selectState are ints rather than booleans; this
             * class gives no meaning to their values, and they are 0 when unset.
             */
            private int isActiveOpen;
            private int applicationType;
            private int selectState;
            /**
             * Stored with no bounds, so a negative or very large count is kept as given.
             */
            private int cartNum;
            private String activityPicUrl;
            /**
             * The four corner strings are independent; nothing here says which one wins when more
             * than one is set.
             */
            private String cornerPic;
            private String cornerDiscount;
            private String cornerDerate;
            private String cornerDefined;
            /**
             * May be null or empty; the getter returns the stored list itself, so edits made
             * through it change this record.
             */
            private List<String> cornerTicketList;
            /**
             * Defaults to false when unset and is read through isGroup().
             */
            private boolean group;
            /**
             * Spelled with a capital F in both the field and isReFresh(); any code that matches on
             * the field name must use that exact spelling.
             */
            private boolean reFresh;
            /**
             * Null when absent, so reaching discounts takes two nullable steps, dynamicInfo and
             * then its discounts list.
             */
            private DynamicInfoBean dynamicInfo;
            private List<AttributeDtosBean> attributeDtos;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getProductSpecId() {
                return productSpecId;
            }

            public void setProductSpecId(int productSpecId) {
                this.productSpecId = productSpecId;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public int getCartId() {
                return cartId;
            }

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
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

            public String getMarkingPrice() {
                return markingPrice;
            }

            public void setMarkingPrice(String markingPrice) {
                this.markingPrice = markingPrice;
            }

            public String getExchanaeBuyPrice() {
                return exchanaeBuyPrice;
            }

            public void setExchanaeBuyPrice(String exchanaeBuyPrice) {
                this.exchanaeBuyPrice = exchanaeBuyPrice;
            }

            public double getSatisfyMoney() {
                return satisfyMoney;
            }

            public void setSatisfyMoney(double satisfyMoney) {
                this.satisfyMoney = satisfyMoney;
            }

            public int getIsActiveOpen() {
                return isActiveOpen;
            }

            public void setIsActiveOpen(int isActiveOpen) {
                this.isActiveOpen = isActiveOpen;
            }

            public int getApplicationType() {
                return applicationType;
            }

            public void setApplicationType(int applicationType) {
                this.applicationType = applicationType;
            }

            public int getSelectState() {
                return selectState;
            }

            public void setSelectState(int selectState) {
                this.selectState = selectState;
            }

            public int getCartNum() {
                return cartNum;
            }

            public void setCartNum(int cartNum) {
                this.cartNum = cartNum;
            }

            public String getActivityPicUrl() {
                return activityPicUrl;
            }

            public void setActivityPicUrl(String activityPicUrl) {
                this.activityPicUrl = activityPicUrl;
            }

            public String getCornerPic() {
                return cornerPic;
            }

            public void setCornerPic(String cornerPic) {
                this.cornerPic = cornerPic;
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

            public List<String> getCornerTicketList() {
                return cornerTicketList;
            }

            public void setCornerTicketList(List<String> cornerTicketList) {
                this.cornerTicketList = cornerTicketList;
            }

            public boolean isGroup() {
                return group;
            }

            public void setGroup(boolean group) {
                this.group = group;
            }

            public boolean isReFresh() {
                return reFresh;
            }

            public void setReFresh(boolean reFresh) {
                this.reFresh = reFresh;
            }

            public DynamicInfoBean getDynamicInfo() {
                return dynamicInfo;
            }

            public void setDynamicInfo(DynamicInfoBean dynamicInfo) {
                this.dynamicInfo = dynamicInfo;
            }

            public List<AttributeDtosBean> getAttributeDtos() {
                return attributeDtos;
            }

            public void setAttributeDtos(List<AttributeDtosBean> attributeDtos) {
                this.attributeDtos = attributeDtos;
            }

            /**
             * attributeName and dynamicTags are for the attribute list adapter (VFPTLlistAdapterV3).
             */
            public static class AttributeDtosBean {

                private String attributeName;
                private List<String> dynamicTags;
                /**
                 * A single String despite the plural name, unlike the dynamicTags list. The
                 * similar holder in SearchProductModelV3 names this field selectTag, so the two
                 * classes don't match by name.
                 */
                private String selectTags;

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

                public String getSelectTags() {
                    return selectTags;
                }

                public void setSelectTags(String selectTags) {
                    this.selectTags = selectTags;
                }
            }

            /**
             * Extra pricing data for one record: secondHalfPrice and minPriceAlert are Strings
             * passed on unparsed, beside a list of DiscountsBean.
             */
            public static class DynamicInfoBean {

                private String secondHalfPrice;
                private String minPriceAlert;
                private List<DiscountsBean> discounts;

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

                public List<DiscountsBean> getDiscounts() {
                    return discounts;
                }

                public void setDiscounts(List<DiscountsBean> discounts) {
                    this.discounts = discounts;
                }

                /**
                 * Pairs limitMoney with discountMoney, both Strings. Using them as numbers needs a
                 * parse first, such as new BigDecimal(limitMoney), which throws
                 * NumberFormatException on text that isn't a number.
                 */
                public static class DiscountsBean {

                    private String limitMoney;
                    private String discountMoney;

                    public String getLimitMoney() {
                        return limitMoney;
                    }

                    public void setLimitMoney(String limitMoney) {
                        this.limitMoney = limitMoney;
                    }

                    public String getDiscountMoney() {
                        return discountMoney;
                    }

                    public void setDiscountMoney(String discountMoney) {
                        this.discountMoney = discountMoney;
                    }
                }
            }
        }
    }
}
