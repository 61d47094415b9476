/*
 * Groups one activity page: a name, background colour and banner text, an int state, and three
 * lists of coupon entries, product groups and named product groups. ActivityProductBean pairs a
 * group name with product records typed as ProductModelV3.DataBean.RecordsBean, so it depends on
 * that nested type's shape. Accessors only store and return fields, so lists are shared by
 * reference and are null until set.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class NewActivitiesModelV3 {

    private String activityName;
    /**
     * backgroundColor is kept as the string given, and no colour parsing happens here.
     */
    private String backgroundColor;
    private String bannerPic;
    private int state;
    /**
     * CouponInfoModel and ProductGroupModel need no import, so they resolve to types in this same
     * package.
     */
    private List<CouponInfoModel> couponInfos;
    private List<ProductGroupModel> groupDTOS;
    private List<ActivityProductBean> newUserGroupDTOS;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<CouponInfoModel> getCouponInfos() {
        return couponInfos;
    }

    public void setCouponInfos(List<CouponInfoModel> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public List<ProductGroupModel> getGroupDTOS() {
        return groupDTOS;
    }

    public void setGroupDTOS(List<ProductGroupModel> groupDTOS) {
        this.groupDTOS = groupDTOS;
    }

    public List<ActivityProductBean> getNewUserGroupDTOS() {
        return newUserGroupDTOS;
    }

    public void setNewUserGroupDTOS(List<ActivityProductBean> newUserGroupDTOS) {
        this.newUserGroupDTOS = newUserGroupDTOS;
    }

    /**
     * ActivityProductBean is static nested, so an instance needs no enclosing activity. Its
     * groupName is stored separately from the list and is not derived from it.
     */
    public static class ActivityProductBean {

        private String groupName;
        private List<ProductModelV3.DataBean.RecordsBean> activityProductList;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<ProductModelV3.DataBean.RecordsBean> getActivityProductList() {
            return activityProductList;
        }

        public void setActivityProductList(List<ProductModelV3.DataBean.RecordsBean> activityProductList) {
            this.activityProductList = activityProductList;
        }
    }
}
