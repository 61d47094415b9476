/*
 * Holds one themed activity: text and picture strings, jump targets, a type code, countdown
 * settings, and several product and banner collections. Products come in two forms. One is a paged
 * ProductMode wrapper whose records are this file's own ProductBean entries. The other is a flat
 * list of ProductModelV3.DataBean.RecordsBean, kept alongside ProductGroupModel groups and
 * HomeDataItem banners. Every accessor reads or writes one field with no checks or derived values,
 * no call order is required, and unset objects and lists stay null.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ThemeActivitiesModelV3 {
    private String activityExplain;
    private String activityJumpUrl;
    private String activityName;
    private String activityPic;
    private String activityTitleJumpUrl;
    private String activityTitlePic;
    private String activityUrl;
    private int activityId;
    /**
     * Holds one ProductMode wrapper rather than a list; the entries themselves sit in its records
     * list. Being protected, it is reachable from subclasses and same-package code without the
     * accessors.
     */
    protected ProductMode activityProductDtoList;

    /**
     * Package-private like activityGroupDtoList, so same-package code can replace it directly; its
     * element type is nested in ProductModelV3 and is distinct from ProductMode.ProductBean
     * declared below.
     */
    List<ProductModelV3.DataBean.RecordsBean> recommonProductDtoList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared after its accessors and 0 until set; where a field sits in the class body does not
     * affect the methods that use it.
     */
    private int type;

    public List<ThemeJumpModel> getPosterPicList() {
        return posterPicList;
    }

    public void setPosterPicList(List<ThemeJumpModel> posterPicList) {
        this.posterPicList = posterPicList;
    }

    /**
     * Protected, like title1, advertisings and advertisingFours, so subclasses can read and assign
     * it directly; the getter returns this same list, not a copy.
     */
    protected List<ThemeJumpModel> posterPicList;

    public List<ProductModelV3.DataBean.RecordsBean> getRecommonProductDtoList() {
        return recommonProductDtoList;
    }

    public void setRecommonProductDtoList(List<ProductModelV3.DataBean.RecordsBean> recommonProductDtoList) {
        this.recommonProductDtoList = recommonProductDtoList;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public ProductMode getActivityProductDtoList() {
        return activityProductDtoList;
    }

    public void setActivityProductDtoList(ProductMode activityProductDtoList) {
        this.activityProductDtoList = activityProductDtoList;
    }

    /**
     * Static nested wrapper whose current, pages, size and total are independent ints beside a
     * separate records list, with nothing keeping them consistent. For example, total 45 with size
     * 10 implies 5 pages, yet pages holds whatever value was set.
     */
    public static class ProductMode {
        private int current;
        private int pages;
        /**
         * The only boolean in the wrapper, false until set.
         */
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Null until setRecords is called, so a new ProductMode has no records list at all rather
         * than an empty one.
         */
        private List<ProductBean> records;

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

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ProductBean> getRecords() {
            return records;
        }

        public void setRecords(List<ProductBean> records) {
            this.records = records;
        }

        /**
         * Static nested entry used as the element type of records; every field is stored exactly
         * as given.
         */
        public static class ProductBean {
            private String activityPicUrl;
            private int cartNum;
            private String sellPoint;
            private String cornerDefined;
            private String cornerDerate;
            private String cornerDiscount;
            private String cornerPic;
            private String cornerTicket;
            /**
             * Kept separate from the single cornerTicket string, so setting one never changes the
             * other.
             */
            private List<String> cornerTicketList;
            private String attributes;
            /**
             * lineationPrice and productPrice are doubles while savingPrice is a String, so
             * arithmetic across them needs savingPrice parsed first, and nothing here derives it
             * from the other two.
             */
            private double lineationPrice;
            private int productId;
            private String productName;
            private String productPic;
            private double productPrice;
            private int productSpecId;
            /**
             * Typed double, unlike the String picture fields, so its accessors take and return a
             * number.
             */
            private double promotionPic;
            private String savingPrice;
            private String shopType;
            private String specType;
            /**
             * Defaults to 0, so an entry never given a state cannot be told apart from one
             * explicitly set to 0.
             */
            private int state;

            public String getActivityPicUrl() {
                return activityPicUrl;
            }

            public void setActivityPicUrl(String activityPicUrl) {
                this.activityPicUrl = activityPicUrl;
            }

            public int getCartNum() {
                return cartNum;
            }

            public void setCartNum(int cartNum) {
                this.cartNum = cartNum;
            }

            public String getSellPoint() {
                return sellPoint;
            }

            public void setSellPoint(String sellPoint) {
                this.sellPoint = sellPoint;
            }

            public String getCornerDefined() {
                return cornerDefined;
            }

            public void setCornerDefined(String cornerDefined) {
                this.cornerDefined = cornerDefined;
            }

            public String getCornerDerate() {
                return cornerDerate;
            }

            public void setCornerDerate(String cornerDerate) {
                this.cornerDerate = cornerDerate;
            }

            public String getCornerDiscount() {
                return cornerDiscount;
            }

            public void setCornerDiscount(String cornerDiscount) {
                this.cornerDiscount = cornerDiscount;
            }

            public String getCornerPic() {
                return cornerPic;
            }

            public void setCornerPic(String cornerPic) {
                this.cornerPic = cornerPic;
            }

            public String getCornerTicket() {
                return cornerTicket;
            }

            public void setCornerTicket(String cornerTicket) {
                this.cornerTicket = cornerTicket;
            }

            public List<String> getCornerTicketList() {
                return cornerTicketList;
            }

            public void setCornerTicketList(List<String> cornerTicketList) {
                this.cornerTicketList = cornerTicketList;
            }

            public String getAttributes() {
                return attributes;
            }

            public void setAttributes(String attributes) {
                this.attributes = attributes;
            }

            public double getLineationPrice() {
                return lineationPrice;
            }

            public void setLineationPrice(double lineationPrice) {
                this.lineationPrice = lineationPrice;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public void setProductPic(String productPic) {
                this.productPic = productPic;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }

            public int getProductSpecId() {
                return productSpecId;
            }

            public void setProductSpecId(int productSpecId) {
                this.productSpecId = productSpecId;
            }

            public double getPromotionPic() {
                return promotionPic;
            }

            public void setPromotionPic(double promotionPic) {
                this.promotionPic = promotionPic;
            }

            public String getSavingPrice() {
                return savingPrice;
            }

            public void setSavingPrice(String savingPrice) {
                this.savingPrice = savingPrice;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getSpecType() {
                return specType;
            }

            public void setSpecType(String specType) {
                this.specType = specType;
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
     * title1 holds a single item while advertisings and advertisingFours hold lists; each is
     * protected and null until set.
     */
    protected HomeDataItem title1;
    protected List<HomeDataItem> advertisings;
    protected List<HomeDataItem> advertisingFours;

    public List<ProductGroupModel> getActivityGroupDtoList() {
        return activityGroupDtoList;
    }

    public void setActivityGroupDtoList(List<ProductGroupModel> activityGroupDtoList) {
        this.activityGroupDtoList = activityGroupDtoList;
    }

    /**
     * No access modifier, so same-package code can bypass setActivityGroupDtoList and assign it
     * directly.
     */
    List<ProductGroupModel> activityGroupDtoList;

    public String getActivityExplain() {
        return activityExplain;
    }

    public void setActivityExplain(String activityExplain) {
        this.activityExplain = activityExplain;
    }

    public String getActivityJumpUrl() {
        return activityJumpUrl;
    }

    public void setActivityJumpUrl(String activityJumpUrl) {
        this.activityJumpUrl = activityJumpUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getActivityTitleJumpUrl() {
        return activityTitleJumpUrl;
    }

    public void setActivityTitleJumpUrl(String activityTitleJumpUrl) {
        this.activityTitleJumpUrl = activityTitleJumpUrl;
    }

    public String getActivityTitlePic() {
        return activityTitlePic;
    }

    public void setActivityTitlePic(String activityTitlePic) {
        this.activityTitlePic = activityTitlePic;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Declared after its accessors and kept as raw text with no parsing.
     */
    private String backgroundColor;

    public int getIsCountdown() {
        return isCountdown;
    }

    public void setIsCountdown(int isCountdown) {
        this.isCountdown = isCountdown;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    /**
     * An int rather than a boolean, so any integer is kept, and nothing checks it against
     * countdownTime.
     */
    private int isCountdown;

    /**
     * A long, so values above 2147483647 fit; it defaults to 0L until set.
     */
    private long countdownTime;


    public List<HomeDataItem> getAdvertisings() {
        return advertisings;
    }

    public void setAdvertisings(List<HomeDataItem> advertisings) {
        this.advertisings = advertisings;
    }


    public HomeDataItem getTitle1() {
        return title1;
    }

    public void setTitle1(HomeDataItem title1) {
        this.title1 = title1;
    }


    public List<HomeDataItem> getAdvertisingFours() {
        return advertisingFours;
    }

    public void setAdvertisingFours(List<HomeDataItem> advertisingFours) {
        this.advertisingFours = advertisingFours;
    }


}
