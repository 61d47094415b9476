/*
 * Holds a page of browsing history: page, limit and length counters plus a list of
 * BrowsingHistoryBean entries, each pairing a date string with the ProductBean items listed under
 * it. Data nests three levels deep, from the outer model to its groups and from each group to its
 * products, and every accessor reads or writes a single field. Nothing here computes, sorts or
 * checks values. The counters and list sizes may therefore disagree, and callers have to cope with
 * null lists.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ScanHistoryInfoModel {
    /**
     * length, limit and page are independent ints that default to 0; nothing ties length to the
     * size of browsingHistoryDtoList, so length 20 with a list of 3 entries is accepted as is.
     */
    private int length;
    private int limit;
    private int page;
    /**
     * Null until set; the setter stores the caller's list itself, so later edits to that list show
     * up here.
     */
    private List<BrowsingHistoryBean> browsingHistoryDtoList;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<BrowsingHistoryBean> getBrowsingHistoryDtoList() {
        return browsingHistoryDtoList;
    }

    public void setBrowsingHistoryDtoList(List<BrowsingHistoryBean> browsingHistoryDtoList) {
        this.browsingHistoryDtoList = browsingHistoryDtoList;
    }

    /**
     * Static nested group type pairing a date with its products; the date stays text and is never
     * parsed here, so its format is whatever the caller supplied.
     */
    public static class BrowsingHistoryBean {
        private String date;
        private List<ProductBean> productDtoList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<ProductBean> getProductDtoList() {
            return productDtoList;
        }

        public void setProductDtoList(List<ProductBean> productDtoList) {
            this.productDtoList = productDtoList;
        }

        /**
         * Static nested product entry mixing ids, shop details, prices, coordinates and display
         * strings, all set and read one field at a time.
         */
        public static class ProductBean {
            private int id;
            private int productId;
            private int productBankId;
            private int shopId;
            private String shopType;
            /**
             * activePrice, markingPrice and price are separate doubles with no rule relating them;
             * each holds whatever was last set, or 0.0 before any setter call.
             */
            private double activePrice;
            /**
             * isActiveOpen and isAdvertising are ints rather than booleans, so any integer value
             * is kept, not just 0 or 1.
             */
            private int isActiveOpen;
            private String firstClassified;
            private String secondClassified;
            private String url;
            private int type;
            private int kind;
            private String time;
            private int isAdvertising;
            private int applicationType;
            private String label;
            private String pic;
            private String shopName;
            /**
             * la and lo default to 0.0, so an entry that never had them set reads as 0.0, 0.0 and
             * cannot be told apart from a real zero value.
             */
            private double la;
            private double lo;
            private String advertisingPic;
            private String activityPicUrl;
            /**
             * activityType is a String here, while RefundMoneyDetails.RefundProductDtoListBean
             * stores activityType as an int, so values from the two cannot be compared without
             * converting.
             */
            private String activityType;
            private String flg;
            private double markingPrice;
            private double price;
            /**
             * Declared with a wildcard element type, so items read from it come back as Object and
             * must be cast by the caller, and the setter accepts a list of any element type.
             */
            private List<?> attributeDtos;
            /**
             * Typed as a class nested inside GroupDivideModelV3.ProductDtosBean, so moving or
             * renaming that nested type breaks this field and both of its accessors.
             */
            private GroupDivideModelV3.ProductDtosBean.DynamicInfoBean dynamicInfo;
            private String shopSlogan;

            /**
             * canSellNum is a String while cartNum is an int, so comparing the two needs parsing
             * first, and a null or non-numeric canSellNum fails at that point.
             */
            private String canSellNum;
            private String attributes;
            private int cartNum;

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

            public GroupDivideModelV3.ProductDtosBean.DynamicInfoBean getDynamicInfo() {
                return dynamicInfo;
            }

            public void setDynamicInfo(GroupDivideModelV3.ProductDtosBean.DynamicInfoBean dynamicInfo) {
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

            /**
             * Reads name, which is declared further down; inside methods Java allows use of fields
             * declared later, so their order has no effect.
             */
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

            public int getProductBankId() {
                return productBankId;
            }

            public void setProductBankId(int productBankId) {
                this.productBankId = productBankId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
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

            /**
             * shopLogo is likewise declared below its accessors.
             */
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

            private String shopLogo;
            private String name;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<?> getAttributeDtos() {
                return attributeDtos;
            }

            public void setAttributeDtos(List<?> attributeDtos) {
                this.attributeDtos = attributeDtos;
            }

        }
    }
}
