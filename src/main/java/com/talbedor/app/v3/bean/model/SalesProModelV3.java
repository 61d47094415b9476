/*
 * Holds display data for one activity through plain getters and setters with no checks: an id,
 * picture and explanation strings, a colour string and a list of ProductGroupModel groups.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class SalesProModelV3 {
    private int activityId;
    private String sharePic;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public List<ProductGroupModel> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<ProductGroupModel> groupList) {
        this.groupList = groupList;
    }

    /**
     * Has no access modifier, unlike its neighbours, so code in the same package can read or
     * replace it directly without going through setGroupList.
     */
    List<ProductGroupModel> groupList;

    private String activityExplain;
    private String activityName;
    private String activityPic;
    private String activityTitlePic;
    /**
     * Stored as raw text and never parsed here, so a malformed value only fails where it is used.
     */
    private String backgroundColor;

    public String getActivityExplain() {
        return activityExplain;
    }

    public void setActivityExplain(String activityExplain) {
        this.activityExplain = activityExplain;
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

    public String getActivityTitlePic() {
        return activityTitlePic;
    }

    public void setActivityTitlePic(String activityTitlePic) {
        this.activityTitlePic = activityTitlePic;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
