/*
 * Carries the display data of a group-buy activity: its name, home picture, explanation text, and
 * the picture and copy used for sharing. These are read and written through plain getters and
 * setters with no checks.
 */
package com.talbedor.app.v3.adapter;

public class GroupBuyActivityInfoModelV3 {
    /**
     * Every field starts null until its setter runs, and each getter returns the stored value
     * unchanged.
     */
    private String activityName;

    private String homePic;

    private String activityExplain;

    private String sharePic;

    private String shareCopywriter;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getHomePic() {
        return homePic;
    }

    public void setHomePic(String homePic) {
        this.homePic = homePic;
    }

    public String getActivityExplain() {
        return activityExplain;
    }

    public void setActivityExplain(String activityExplain) {
        this.activityExplain = activityExplain;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareCopywriter() {
        return shareCopywriter;
    }

    public void setShareCopywriter(String shareCopywriter) {
        this.shareCopywriter = shareCopywriter;
    }
}
