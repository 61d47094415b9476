/*
 * Wraps one nested mutable bean for an activity entry: an id, a name, start and end times, a share
 * picture and an int status. The outer class has no fields of its own, so it only groups
 * ShopActivityBean under its name.
 */
package com.talbedor.app.v3.bean.model;

public class ShopActivityDataModelV3 {

    /**
     * The times are kept as Strings and returned exactly as set, so ordering or comparing
     * startTime and endTime means the caller parses them first. An unset status reads as 0.
     */
    public static class ShopActivityBean {

        private int id;
        private String activityName;
        private String startTime;
        private String endTime;
        private String sharePic;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
