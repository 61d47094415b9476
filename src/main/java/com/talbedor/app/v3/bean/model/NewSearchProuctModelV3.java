/*
 * Carries a product listing as nested plain objects: an outer holder with one page object and a
 * list of PidInfoVOSBean entries, the page object with its counters and a list of RecordsBean
 * products, and each product with an optional DynamicInfoBean. Data moves only through setters and
 * getters; no method computes, filters or checks values. Every reference starts null and every
 * number at 0 until set, so a reader walking showProductDtoPage, then records, then dynamicInfo
 * has to test each step for null.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class NewSearchProuctModelV3 {

    /**
     * Both fields are null until set; the getters return the stored objects themselves, so changes
     * made through a returned page or list show up in this model.
     */
    private ShowProductDtoPageBean showProductDtoPage;
    private List<PidInfoVOSBean> pidInfoVOS;

    public ShowProductDtoPageBean getShowProductDtoPage() {
        return showProductDtoPage;
    }

    public void setShowProductDtoPage(ShowProductDtoPageBean showProductDtoPage) {
        this.showProductDtoPage = showProductDtoPage;
    }

    public List<PidInfoVOSBean> getPidInfoVOS() {
        return pidInfoVOS;
    }

    public void setPidInfoVOS(List<PidInfoVOSBean> pidInfoVOS) {
        this.pidInfoVOS = pidInfoVOS;
    }

    /**
     * The counters current, pages, size and total are independent ints; nothing derives pages from
     * total and size or checks that records holds size entries, so with total 45 and size 20,
     * pages reads 3 only if it was set to 3.
     */
    public static class ShowProductDtoPageBean {

        private int current;
        private int pages;
        /**
         * searchCount is a boolean, so its getter is isSearchCount rather than getSearchCount,
         * following the JavaBeans rule for boolean properties.
         */
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * records is null until set and is the same list object the getter returns, so an empty
         * page may show either null or an empty list depending on what was passed in.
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One product in records; fields and accessors are declared in mixed order, and Java lets
         * a method use an instance field declared further down, so getLo before lo, or getId
         * before id, behaves the same as if the fields came first.
         */
        public static class RecordsBean {

            /**
             * cartNum, isActiveOpen, isAdvertising, kind, shopId and type are plain ints with no
             * range checks, and isActiveOpen and isAdvertising are ints rather than booleans, so
             * their getters return numbers, not true or false.
             */
            private int cartNum;
            private String firstClassified;
            private int isActiveOpen;
            private int isAdvertising;
            private int kind;
            private String name;
            private String pic;
            private double price;
            private int shopId;
            private String shopLogo;
            private int type;
            private String activityType;
            private double activePrice;
            private String activityPicUrl;
            private int applicationType;
            private String url;
            /**
             * Points to the DynamicInfoBean nested in this class, not to any other class of that
             * name, and is null unless set.
             */
            private DynamicInfoBean dynamicInfo;
            private String secondClassified;
            /**
             * Reuses the element type SearchProductModelV3.RecordsBean.AttributeDtosBean from
             * another model class, so this list holds that class's objects and any change to that
             * nested type changes what this field accepts.
             */
            private List<SearchProductModelV3.RecordsBean.AttributeDtosBean> attributeDtos;
            /**
             * The corner fields are separate Strings, and cornerTicketList sits beside the single
             * cornerTicket; the class does not keep cornerTicket and cornerTicketList consistent,
             * so each must be set on its own.
             */
            private String cornerDefined;
            private String cornerDerate;
            private String cornerDiscount;
            private String cornerPic;
            private String cornerTicket;
            private List<String> cornerTicketList;
            private String sellPoint;
            private String shopName;
            private String shopSlogan;
            private String shopType;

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

            public List<SearchProductModelV3.RecordsBean.AttributeDtosBean> getAttributeDtos() {
                return attributeDtos;
            }

            public void setAttributeDtos(List<SearchProductModelV3.RecordsBean.AttributeDtosBean> attributeDtos) {
                this.attributeDtos = attributeDtos;
            }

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

            /**
             * label, advertisingPic and la are declared between accessors; their position has no
             * effect on initialization, which gives them null and 0.0 like the fields above.
             */
            private String label;
            private String advertisingPic;
            private double la;

            public String getAdvertisingPic() {
                return advertisingPic;
            }

            public void setAdvertisingPic(String advertisingPic) {
                this.advertisingPic = advertisingPic;
            }

            public double getLa() {
                return la;
            }

            public void setLa(double la) {
                this.la = la;
            }

            public double getLo() {
                return lo;
            }

            public void setLo(double lo) {
                this.lo = lo;
            }

            /**
             * Declared after getLo and setLo, which already use it; like la it is a double that
             * starts at 0.0.
             */
            private double lo;
            private String flg;
            private String attributes;

            public int getApplicationType() {
                return applicationType;
            }

            public void setApplicationType(int applicationType) {
                this.applicationType = applicationType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * productId and id are two distinct int fields with their own accessors; setting one
             * leaves the other unchanged, so a caller wanting both equal must set both.
             */
            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            private int productId;

            public String getFlg() {
                return flg;
            }

            public void setFlg(String flg) {
                this.flg = flg;
            }

            public String getCanSellNum() {
                return canSellNum;
            }

            public void setCanSellNum(String canSellNum) {
                this.canSellNum = canSellNum;
            }

            public String getAttributes() {
                return attributes;
            }

            public void setAttributes(String attributes) {
                this.attributes = attributes;
            }

            /**
             * canSellNum is a String, so a count arrives as text and any numeric use requires
             * parsing and handling of null.
             */
            private String canSellNum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            private int id;

            /**
             * markingPrice is an int here, while price and activePrice are doubles and
             * ProductDtosBean in GroupDivideModelV3 keeps markingPrice as a double; storing a
             * fractional value needs a cast that drops the fraction, so 19.9 becomes 19.
             */
            private int markingPrice;

            public int getMarkingPrice() {
                return markingPrice;
            }

            public void setMarkingPrice(int markingPrice) {
                this.markingPrice = markingPrice;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public DynamicInfoBean getDynamicInfo() {
                return dynamicInfo;
            }

            public void setDynamicInfo(DynamicInfoBean dynamicInfo) {
                this.dynamicInfo = dynamicInfo;
            }

            public String getSecondClassified() {
                return secondClassified;
            }

            public void setSecondClassified(String secondClassified) {
                this.secondClassified = secondClassified;
            }

            public int getCartNum() {
                return cartNum;
            }

            public void setCartNum(int cartNum) {
                this.cartNum = cartNum;
            }

            public String getFirstClassified() {
                return firstClassified;
            }

            public void setFirstClassified(String firstClassified) {
                this.firstClassified = firstClassified;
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

            /**
             * Nested in RecordsBean and separate from GroupDivideModelV3's class of the same
             * simple name, this type adds secondHalfColor and discountInfoDetail; its fields are
             * again declared around accessors, which Java allows.
             */
            public static class DynamicInfoBean {

                private String secondHalfColor;

                public String getSecondHalfColor() {
                    return secondHalfColor;
                }

                public void setSecondHalfColor(String secondHalfColor) {
                    this.secondHalfColor = secondHalfColor;
                }

                private String discountInfo;
                private String secondHalfPrice;
                private String minPriceAlert;
                /**
                 * Typed Object, so any value can be stored and readers must check its runtime type
                 * before casting, or a ClassCastException follows.
                 */
                private Object discountInfoDetail;
                /**
                 * discounts is List<?>: its elements read as Object and, through this type, only
                 * null can be added.
                 */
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

                public Object getDiscountInfoDetail() {
                    return discountInfoDetail;
                }

                public void setDiscountInfoDetail(Object discountInfoDetail) {
                    this.discountInfoDetail = discountInfoDetail;
                }

                public List<?> getDiscounts() {
                    return discounts;
                }

                public void setDiscounts(List<?> discounts) {
                    this.discounts = discounts;
                }
            }
        }
    }

    /**
     * One entry of pidInfoVOS; its boolean field is named isChecked, but the accessors isChecked()
     * and setChecked() describe a JavaBeans property named checked, so code that binds by field
     * name sees isChecked while code that binds by accessors sees checked.
     */
    public static class PidInfoVOSBean {

        private boolean isChecked;
        private int pidId;
        private String pidName;

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Assigns the field without this. because the parameter name checked differs from the
         * field name isChecked.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getPidId() {
            return pidId;
        }

        public void setPidId(int pidId) {
            this.pidId = pidId;
        }

        public String getPidName() {
            return pidName;
        }

        public void setPidName(String pidName) {
            this.pidName = pidName;
        }
    }
}
