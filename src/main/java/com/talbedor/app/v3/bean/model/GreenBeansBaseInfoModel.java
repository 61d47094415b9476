/*
 * Holds one activity's id, explanation text, home and share pictures and share text through
 * get/set pairs, with no logic. Unset Strings read null and activityId reads 0.
 */
package com.talbedor.app.v3.bean.model;

public class GreenBeansBaseInfoModel {

    private String activityExplain;
    /**
     * 0 is also the unset default here, so the value alone cannot tell an id that was never set
     * from one set to 0.
     */
    private int activityId;
    private String homePic;
    private String sharePic;
    private String shareText;

    public String getActivityExplain() {
        return activityExplain;
    }

    public void setActivityExplain(String activityExplain) {
        this.activityExplain = activityExplain;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getHomePic() {
        return homePic;
    }

    public void setHomePic(String homePic) {
        this.homePic = homePic;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

}
