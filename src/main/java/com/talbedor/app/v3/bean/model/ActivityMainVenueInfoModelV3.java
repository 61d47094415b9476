/*
 * Holds the main venue page's setup as plain fields. These include a status flag, background
 * colour and title, and rule text. It also has list sections: background pictures, activity
 * groups, coupons and two advertising lists. The rest are named single-picture slots, each a
 * BigPicBean of picture, type and url. ActivityCouponBean is the element that
 * VenueMainCouponAdapterV3 binds. There is no logic: every reference stays null until set, and the
 * ints and boolean default to 0 and false.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ActivityMainVenueInfoModelV3 {

    /**
     * Defaults to false when never set; it is read through getStatus rather than an is-prefixed
     * getter.
     */
    private boolean status;
    /**
     * Kept as the raw string; any colour parsing is left to the caller.
     */
    private String bgColor;
    private String bgTitle;
    private String rule;
    /**
     * A list of pictures, unlike the single-picture slots below.
     */
    private List<BigPicBean> bgPic;
    private List<ProductGroupModel> activityGroups;
    private List<ActivityCouponBean> activityCoupons;
    /**
     * Shares its element type with advertisingFours, but the two are kept as separate lists.
     */
    private List<HomeDataItem> advertisings;
    private List<HomeDataItem> advertisingFours;
    /**
     * Each named slot is an independent BigPicBean; a slot that was never set stays null.
     */
    private BigPicBean title1;
    private BigPicBean title2;
    private BigPicBean title3;
    private BigPicBean title4;
    private BigPicBean title6;
    private BigPicBean luckyDraw;
    private BigPicBean bigWheel;
    private BigPicBean snacks1;
    private BigPicBean snacks2;
    private BigPicBean snacks3;
    private BigPicBean necessary1;
    private BigPicBean necessary2;
    private BigPicBean necessary3;
    private BigPicBean necessary4;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgTitle() {
        return bgTitle;
    }

    public void setBgTitle(String bgTitle) {
        this.bgTitle = bgTitle;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<BigPicBean> getBgPic() {
        return bgPic;
    }

    public void setBgPic(List<BigPicBean> bgPic) {
        this.bgPic = bgPic;
    }

    public List<ProductGroupModel> getActivityGroups() {
        return activityGroups;
    }

    public void setActivityGroups(List<ProductGroupModel> activityGroups) {
        this.activityGroups = activityGroups;
    }

    public List<ActivityCouponBean> getActivityCoupons() {
        return activityCoupons;
    }

    public void setActivityCoupons(List<ActivityCouponBean> activityCoupons) {
        this.activityCoupons = activityCoupons;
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

    public BigPicBean getTitle1() {
        return title1;
    }

    public void setTitle1(BigPicBean title1) {
        this.title1 = title1;
    }

    public BigPicBean getTitle2() {
        return title2;
    }

    public void setTitle2(BigPicBean title2) {
        this.title2 = title2;
    }

    public BigPicBean getTitle3() {
        return title3;
    }

    public void setTitle3(BigPicBean title3) {
        this.title3 = title3;
    }

    public BigPicBean getTitle4() {
        return title4;
    }

    public void setTitle4(BigPicBean title4) {
        this.title4 = title4;
    }

    public BigPicBean getTitle6() {
        return title6;
    }

    public void setTitle6(BigPicBean title6) {
        this.title6 = title6;
    }

    public BigPicBean getLuckyDraw() {
        return luckyDraw;
    }

    public void setLuckyDraw(BigPicBean luckyDraw) {
        this.luckyDraw = luckyDraw;
    }

    public BigPicBean getBigWheel() {
        return bigWheel;
    }

    public void setBigWheel(BigPicBean bigWheel) {
        this.bigWheel = bigWheel;
    }

    public BigPicBean getSnacks1() {
        return snacks1;
    }

    public void setSnacks1(BigPicBean snacks1) {
        this.snacks1 = snacks1;
    }

    public BigPicBean getSnacks2() {
        return snacks2;
    }

    public void setSnacks2(BigPicBean snacks2) {
        this.snacks2 = snacks2;
    }

    public BigPicBean getSnacks3() {
        return snacks3;
    }

    public void setSnacks3(BigPicBean snacks3) {
        this.snacks3 = snacks3;
    }

    public BigPicBean getNecessary1() {
        return necessary1;
    }

    public void setNecessary1(BigPicBean necessary1) {
        this.necessary1 = necessary1;
    }

    public BigPicBean getNecessary2() {
        return necessary2;
    }

    public void setNecessary2(BigPicBean necessary2) {
        this.necessary2 = necessary2;
    }

    public BigPicBean getNecessary3() {
        return necessary3;
    }

    public void setNecessary3(BigPicBean necessary3) {
        this.necessary3 = necessary3;
    }

    public BigPicBean getNecessary4() {
        return necessary4;
    }

    public void setNecessary4(BigPicBean necessary4) {
        this.necessary4 = necessary4;
    }

    /**
     * Pairs a picture with a type and a url; nothing here ties the type's value to how the url is
     * used.
     */
    public static class BigPicBean {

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
     * One coupon card: id, name, amount string and state int.
     */
    public static class ActivityCouponBean {

        private int id;
        private String name;
        /**
         * A string, so the adapter can put the currency sign in front without any number
         * formatting.
         */
        private String mny;
        /**
         * Defaults to 0 when unset. The adapter shows the claim label only for 1 and shows any
         * other value as claimed.
         */
        private int state;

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

        public String getMny() {
            return mny;
        }

        public void setMny(String mny) {
            this.mny = mny;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
