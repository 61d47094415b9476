package com.talbedor.app.v3.bean.model;

public class GroupBuyProductDetailModelV3 {

    private int activityProductId;

    public int getActivityProductId() {
        return activityProductId;
    }

    public void setActivityProductId(int activityProductId) {
        this.activityProductId = activityProductId;
    }
}
