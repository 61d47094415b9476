/*
 * Holds the home page's parsed data as a tree of plain holder classes: one top-level object whose
 * fields are the page's sections, each a single object or a list of nested static classes. The
 * classes hold private fields with plain getters, most also have setters, and none contains logic,
 * so a field that is never set stays null, or 0 for numbers. Several sections use HomeDataItem,
 * either as their field type or as a superclass that some sections extend with extra fields. Some
 * deeper types are shared: RecommendBean.SpsBeanX reuses ClassifyBean.SpsBean.AttributeDtosBean,
 * and NewPeopleBean reuses ProductModelV3's record type.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

/**
 * The getters return the stored objects and lists themselves, with no copy, so changing a list
 * obtained here changes this model.
 */
public class HomeListModelV3 {

    private HomeBgBean homeBg;
    /**
     * suspension is one HomeDataItem while capsule is a list of them: same item type, different
     * counts, and each can be null on its own.
     */
    private HomeDataItem suspension;
    /**
     * Each element wraps a single keyword, so this is a list of one-field objects rather than a
     * list of strings.
     */
    private List<HotBotBean> hotBot;
    private List<BannerBean> banner;
    private List<NavigationBean> navigation;
    private List<ViceNaviBean> viceNavi;
    private List<HomeDataItem> capsule;
    private List<NoticeBean> notice;
    /**
     * Elements are ClassifyBean, a HomeDataItem with an added product list, so one element gives
     * both the item fields and its products.
     */
    private List<ClassifyBean> classify;
    private List<RecommendBean> recommend;
    /**
     * advertising and advertise are separate fields of unrelated types, AdvertisingBean and
     * AdvertiseBean; readers must use the one whose shape they expect.
     */
    private AdvertisingBean advertising;
    private AdvertiseBean advertise;
    /**
     * Nests three levels deep: FixedInfoBean holds two FixedBean, each holding two FixLineBean, so
     * a fully filled section gives 2 × 2 = 4 FixLineBean entries, each with its own
     * HomeFIxLineBean children.
     */
    private FixedInfoBean fixed;
    /**
     * A single object, not a list, so the whole new-people section is absent when this is null.
     */
    private NewPeopleBean newPeople;

    public HomeBgBean getHomeBg() {
        return homeBg;
    }

    public void setHomeBg(HomeBgBean homeBg) {
        this.homeBg = homeBg;
    }

    public HomeDataItem getSuspension() {
        return suspension;
    }

    public void setSuspension(HomeDataItem suspension) {
        this.suspension = suspension;
    }

    public List<HotBotBean> getHotBot() {
        return hotBot;
    }

    public void setHotBot(List<HotBotBean> hotBot) {
        this.hotBot = hotBot;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<NavigationBean> getNavigation() {
        return navigation;
    }

    public void setNavigation(List<NavigationBean> navigation) {
        this.navigation = navigation;
    }

    public List<ViceNaviBean> getViceNavi() {
        return viceNavi;
    }

    public void setViceNavi(List<ViceNaviBean> viceNavi) {
        this.viceNavi = viceNavi;
    }

    public List<HomeDataItem> getCapsule() {
        return capsule;
    }

    public void setCapsule(List<HomeDataItem> capsule) {
        this.capsule = capsule;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    public void setClassify(List<ClassifyBean> classify) {
        this.classify = classify;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public AdvertisingBean getAdvertising() {
        return advertising;
    }

    public void setAdvertising(AdvertisingBean advertising) {
        this.advertising = advertising;
    }

    public AdvertiseBean getAdvertise() {
        return advertise;
    }

    public void setAdvertise(AdvertiseBean advertise) {
        this.advertise = advertise;
    }

    public FixedInfoBean getFixed() {
        return fixed;
    }

    public void setFixed(FixedInfoBean fixed) {
        this.fixed = fixed;
    }

    public NewPeopleBean getNewPeople() {
        return newPeople;
    }

    public void setNewPeople(NewPeopleBean newPeople) {
        this.newPeople = newPeople;
    }

    /**
     * Six strings kept as text. Nothing here parses or checks them, so turning one into a usable
     * color or picture, and handling null, is up to the code that reads them.
     */
    public static class HomeBgBean {

        private String colorMain;
        private String colorBg;
        private String colorStart;
        private String colorEnd;
        private String colorOut;
        private String outPic;

        public String getColorMain() {
            return colorMain;
        }

        public void setColorMain(String colorMain) {
            this.colorMain = colorMain;
        }

        public String getColorBg() {
            return colorBg;
        }

        public void setColorBg(String colorBg) {
            this.colorBg = colorBg;
        }

        public String getColorStart() {
            return colorStart;
        }

        public void setColorStart(String colorStart) {
            this.colorStart = colorStart;
        }

        public String getColorEnd() {
            return colorEnd;
        }

        public void setColorEnd(String colorEnd) {
            this.colorEnd = colorEnd;
        }

        public String getColorOut() {
            return colorOut;
        }

        public void setColorOut(String colorOut) {
            this.colorOut = colorOut;
        }

        public String getOutPic() {
            return outPic;
        }

        public void setOutPic(String outPic) {
            this.outPic = outPic;
        }
    }

    public static class HotBotBean {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }

    /**
     * type is an int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     * pic and url stay null instead.
     */
    public static class BannerBean {

        private String pic;
        private int type;
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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
    }

    /**
     * Holds only the button list; its element class is nested inside, so outside code names it
     * AdvertiseBean.ButtonBean.
     */
    public static class AdvertiseBean {

        private List<ButtonBean> button;

        public List<ButtonBean> getButton() {
            return button;
        }

        public void setButton(List<ButtonBean> button) {
            this.button = button;
        }

        /**
         * id is an int and reads 0 when unset; pic stays null.
         */
        public static class ButtonBean {

            private int id;
            private String pic;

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
        }
    }

    /**
     * NavigationBean, ViceNaviBean, NoticeBean and ClassifyBean are turned into HomeDataItem through a Gson round trip, so they are HomeDataItems with their own extras.
     */
    public static class NavigationBean extends HomeDataItem {
    }

    /**
     * Declares no members, so it carries exactly what HomeDataItem does; being its own type keeps
     * viceNavi's element class apart from navigation's.
     */
    public static class ViceNaviBean extends HomeDataItem {
    }

    /**
     * Extends HomeDataItem with four fields. useStatus is an int, so an unset value reads as 0,
     * while the three strings stay null.
     */
    public static class NoticeBean extends HomeDataItem {
        private int useStatus;
        private String slogan;
        private String message;
        private String noticePic;

        public int getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getNoticePic() {
            return noticePic;
        }

        public void setNoticePic(String noticePic) {
            this.noticePic = noticePic;
        }
    }

    /**
     * title is a single HomeDataItem. advertisings and advertisingFours are two independent lists
     * of the same type, and nothing here ties their sizes together.
     */
    public static class AdvertisingBean {

        private HomeDataItem title;
        private List<HomeDataItem> advertisings;
        private List<HomeDataItem> advertisingFours;

        public HomeDataItem getTitle() {
            return title;
        }

        public void setTitle(HomeDataItem title) {
            this.title = title;
        }

        public List<HomeDataItem> getAdvertisings() {
            return advertisings;
        }

        public void setAdvertisings(List<HomeDataItem> advertisings) {
            this.advertisings = advertisings;
        }

        public List<HomeDataItem> getAdvertisingFours() {
            return advertisingFours;
        }

        public void setAdvertisingFours(List<HomeDataItem> advertisingFours) {
            this.advertisingFours = advertisingFours;
        }
    }

    /**
     * Has getters but no setters, so outside code can read these fields but not change them. price
     * and markingPrice are strings, so any comparison or arithmetic needs parsing first.
     */
    public static class ActivityGroupBean {

        private String pic;
        private String price;
        private String markingPrice;

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }
    }

    /**
     * firstLine and secondLine have the same type, and either may be null without the other.
     */
    public static class FixedInfoBean {

        private FixedBean firstLine;
        private FixedBean secondLine;

        public FixedBean getFirstLine() {
            return firstLine;
        }

        public void setFirstLine(FixedBean firstLine) {
            this.firstLine = firstLine;
        }

        public FixedBean getSecondLine() {
            return secondLine;
        }

        public void setSecondLine(FixedBean secondLine) {
            this.secondLine = secondLine;
        }
    }

    /**
     * Both slots are FixLineBean, one level above FixLineBean's own fisrt and second, which are
     * HomeFIxLineBean. The accessor names follow the field spelling exactly, so any binder that
     * maps keys by property name sees fisrt and second.
     */
    public static class FixedBean {

        private FixLineBean fisrt;
        private FixLineBean second;

        public FixLineBean getFisrt() {
            return fisrt;
        }

        public void setFisrt(FixLineBean fisrt) {
            this.fisrt = fisrt;
        }

        public FixLineBean getSecond() {
            return second;
        }

        public void setSecond(FixLineBean second) {
            this.second = second;
        }
    }

    /**
     * Holds scalar values plus HomeFIxLineBean children in three shapes: two single slots, a flat
     * lineList, and a two-level members list. All of them may be filled at once, and nothing here
     * keeps them in step.
     */
    public static class FixLineBean {

        private int type;
        private String url;
        private int scene;
        private int state;
        /**
         * A long, so values above 2,147,483,647 fit without overflow; copying it into an int would
         * cut off the high bits.
         */
        private long time;
        private String firstTitle;
        private String secondTitle;
        private String notice;
        private HomeFIxLineBean fisrt;
        private HomeFIxLineBean second;
        private List<HomeFIxLineBean> lineList;
        /**
         * A list of lists: members.get(1).get(0) is the first item of the second inner list. Inner
         * lists may differ in length, and either level may be null.
         */
        private List<List<HomeFIxLineBean>> members;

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

        public int getScene() {
            return scene;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getFirstTitle() {
            return firstTitle;
        }

        public void setFirstTitle(String firstTitle) {
            this.firstTitle = firstTitle;
        }

        public String getSecondTitle() {
            return secondTitle;
        }

        public void setSecondTitle(String secondTitle) {
            this.secondTitle = secondTitle;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public HomeFIxLineBean getFisrt() {
            return fisrt;
        }

        public void setFisrt(HomeFIxLineBean fisrt) {
            this.fisrt = fisrt;
        }

        public HomeFIxLineBean getSecond() {
            return second;
        }

        public void setSecond(HomeFIxLineBean second) {
            this.second = second;
        }

        public List<HomeFIxLineBean> getLineList() {
            return lineList;
        }

        public void setLineList(List<HomeFIxLineBean> lineList) {
            this.lineList = lineList;
        }

        public List<List<HomeFIxLineBean>> getMembers() {
            return members;
        }

        public void setMembers(List<List<HomeFIxLineBean>> members) {
            this.members = members;
        }
    }

    /**
     * isShow is an int rather than a boolean, so readers compare it to a number; an unset value
     * reads as 0.
     */
    public static class NewPeopleBean {

        private int isShow;
        /**
         * mnyTotal is text; nothing here parses it into a number.
         */
        private String mnyTotal;
        private String pic;
        private String path;
        /**
         * CouponInfoModel is a separate model class; this list holds its instances as they are.
         */
        private List<CouponInfoModel> couponInfos;
        /**
         * Reuses ProductModelV3.DataBean.RecordsBean, so a change to that class changes what this
         * list holds and how it is filled.
         */
        private List<ProductModelV3.DataBean.RecordsBean> res;

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getMnyTotal() {
            return mnyTotal;
        }

        public void setMnyTotal(String mnyTotal) {
            this.mnyTotal = mnyTotal;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public List<CouponInfoModel> getCouponInfos() {
            return couponInfos;
        }

        public void setCouponInfos(List<CouponInfoModel> couponInfos) {
            this.couponInfos = couponInfos;
        }

        public List<ProductModelV3.DataBean.RecordsBean> getRes() {
            return res;
        }

        public void setRes(List<ProductModelV3.DataBean.RecordsBean> res) {
            this.res = res;
        }

        public static class ProductBeanNewPeo {
        }
    }

    /**
     * Extends HomeDataItem with the sps product list. Each SpsBean keeps its prices as strings and
     * nests its own DynamicInfoBean and AttributeDtosBean types.
     */
    public static class ClassifyBean extends HomeDataItem {
        private List<SpsBean> sps;

        public List<SpsBean> getSps() {
            return sps;
        }

        public void setSps(List<SpsBean> sps) {
            this.sps = sps;
        }

        public static class SpsBean {

            private int id;
            private String name;
            private String pic;
            private String price;
            private String activePrice;
            /**
             * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
             */
            private int isActiveOpen;
            /**
             * A String here, but an int in RecommendBean.SpsBeanX, so values copied between the
             * two classes need converting.
             */
            private String activityType;
            private String activityPicUrl;
            /**
             * Has a setter, so the count can be changed on the loaded object.
             */
            private int cartNum;
            private DynamicInfoBean dynamicInfo;
            private List<AttributeDtosBean> attributeDtos;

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

            public String getActivePrice() {
                return activePrice;
            }

            public void setActivePrice(String activePrice) {
                this.activePrice = activePrice;
            }

            public int getIsActiveOpen() {
                return isActiveOpen;
            }

            public void setIsActiveOpen(int isActiveOpen) {
                this.isActiveOpen = isActiveOpen;
            }

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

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
             * Has one string field. SpsBeanX declares its own DynamicInfoBean with the same field,
             * but the two are different classes, so one cannot be assigned to the other.
             */
            public static class DynamicInfoBean {

                private String secondHalfPrice;

                public String getSecondHalfPrice() {
                    return secondHalfPrice;
                }

                public void setSecondHalfPrice(String secondHalfPrice) {
                    this.secondHalfPrice = secondHalfPrice;
                }
            }

            /**
             * Shared: RecommendBean.SpsBeanX holds a list of this same class, so changes here
             * affect both sections.
             */
            public static class AttributeDtosBean {

                private String attributeName;
                private List<String> dynamicTags;
                /**
                 * selectTag is a separate string; nothing here checks that it appears in
                 * dynamicTags or that dynamicTags is non-null.
                 */
                private String selectTag;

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

                public String getSelectTag() {
                    return selectTag;
                }

                public void setSelectTag(String selectTag) {
                    this.selectTag = selectTag;
                }
            }
        }
    }

    /**
     * page is an int that reads 0 when unset. sps holds SpsBeanX, a different class from
     * ClassifyBean's SpsBean.
     */
    public static class RecommendBean {

        private int id;
        private int page;
        private String nameMain;
        private String nameSub;
        private List<SpsBeanX> sps;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getNameMain() {
            return nameMain;
        }

        public void setNameMain(String nameMain) {
            this.nameMain = nameMain;
        }

        public String getNameSub() {
            return nameSub;
        }

        public void setNameSub(String nameSub) {
            this.nameSub = nameSub;
        }

        public List<SpsBeanX> getSps() {
            return sps;
        }

        public void setSps(List<SpsBeanX> sps) {
            this.sps = sps;
        }

        /**
         * Wider than ClassifyBean.SpsBean: it adds kind, type and url, the corner fields, the
         * advertising fields and the shop fields, and it declares activityType as an int.
         */
        public static class SpsBeanX {

            private int id;
            private int kind;
            private int type;
            private String url;
            private String name;
            private String pic;
            private String price;
            private String activePrice;
            private int activityType;
            private int isActiveOpen;
            private String activityPicUrl;
            private String sellPoint;
            private String cornerPic;
            private String cornerDiscount;
            private String cornerDerate;
            private String cornerDefined;
            /**
             * The other corner fields are single strings, but this one is a list of strings and
             * may be null or empty.
             */
            private List<String> cornerTicketList;
            private int isAdvertising;
            private String advertisingPic;
            private int cartNum;
            /**
             * shopId is an int, while shopType is a String.
             */
            private int shopId;
            private String shopName;
            private String shopLogo;
            private String shopSlogan;
            private String shopType;
            private DynamicInfoBean dynamicInfo;
            /**
             * Uses ClassifyBean.SpsBean.AttributeDtosBean rather than a class of its own, so
             * attribute lists from both sections share one type.
             */
            private List<ClassifyBean.SpsBean.AttributeDtosBean> attributeDtos;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getKind() {
                return kind;
            }

            public void setKind(int kind) {
                this.kind = kind;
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

            public String getActivePrice() {
                return activePrice;
            }

            public void setActivePrice(String activePrice) {
                this.activePrice = activePrice;
            }

            public int getActivityType() {
                return activityType;
            }

            public void setActivityType(int activityType) {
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

            public String getSellPoint() {
                return sellPoint;
            }

            public void setSellPoint(String sellPoint) {
                this.sellPoint = sellPoint;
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

            public int getIsAdvertising() {
                return isAdvertising;
            }

            public void setIsAdvertising(int isAdvertising) {
                this.isAdvertising = isAdvertising;
            }

            public String getAdvertisingPic() {
                return advertisingPic;
            }

            public void setAdvertisingPic(String advertisingPic) {
                this.advertisingPic = advertisingPic;
            }

            public int getCartNum() {
                return cartNum;
            }

            public void setCartNum(int cartNum) {
                this.cartNum = cartNum;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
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

            public DynamicInfoBean getDynamicInfo() {
                return dynamicInfo;
            }

            public void setDynamicInfo(DynamicInfoBean dynamicInfo) {
                this.dynamicInfo = dynamicInfo;
            }

            public List<ClassifyBean.SpsBean.AttributeDtosBean> getAttributeDtos() {
                return attributeDtos;
            }

            public void setAttributeDtos(List<ClassifyBean.SpsBean.AttributeDtosBean> attributeDtos) {
                this.attributeDtos = attributeDtos;
            }

            /**
             * Same shape as ClassifyBean.SpsBean.DynamicInfoBean but a distinct class; code that
             * handles both must treat them separately.
             */
            public static class DynamicInfoBean {

                private String secondHalfPrice;

                public String getSecondHalfPrice() {
                    return secondHalfPrice;
                }

                public void setSecondHalfPrice(String secondHalfPrice) {
                    this.secondHalfPrice = secondHalfPrice;
                }
            }
        }
    }
}
