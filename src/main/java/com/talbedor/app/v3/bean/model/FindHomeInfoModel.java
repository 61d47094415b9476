/*
 * Holds a single list of HomeDataItem entries under the field activitys, stored and returned as
 * the same list object.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class FindHomeInfoModel {

    private List<HomeDataItem> activitys;

    public List<HomeDataItem> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<HomeDataItem> activitys) {
        this.activitys = activitys;
    }

    public static class FindInfoListBean {

        public static class FindInfoBean {
        }
    }
}
