/*
 * Wraps one list of MhomeConfigsBean, which adds no fields to HomeDataItem, so each element
 * carries exactly the HomeDataItem fields; the list stays null until set.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class PersonalListBean {

    private List<MhomeConfigsBean> mhomeConfigs;

    public List<MhomeConfigsBean> getMhomeConfigs() {
        return mhomeConfigs;
    }

    public void setMhomeConfigs(List<MhomeConfigsBean> mhomeConfigs) {
        this.mhomeConfigs = mhomeConfigs;
    }

    /**
     * A HomeDataItem: ProfileFragment turns these beans into HomeDataItem through a Gson round trip.
     */
    public static class MhomeConfigsBean extends HomeDataItem {
    }
}
