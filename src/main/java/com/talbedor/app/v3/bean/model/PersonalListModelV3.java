/*
 * Holds the data for a personal page: a picture, a tips string, a list of HomeDataItem configs and
 * a grid of entries. The grid is two levels deep: newCenterInfoList holds CenterDtoListBean rows,
 * and each row holds its own CenterListBean list. Every getter returns the stored list itself, so
 * changes made through it change this model, and any list stays null until set.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class PersonalListModelV3 {

    private String pic;
    private String tips;
    /**
     * Typed directly as HomeDataItem, unlike PersonalListBean, which uses its empty
     * MhomeConfigsBean subclass for the same shape.
     */
    private List<HomeDataItem> mhomeConfig;
    /**
     * Null and empty are separate cases; a reader walking rows and then each row's newCenterList
     * has to guard both levels.
     */
    private List<CenterDtoListBean> newCenterInfoList;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<HomeDataItem> getMhomeConfig() {
        return mhomeConfig;
    }

    public void setMhomeConfig(List<HomeDataItem> mhomeConfig) {
        this.mhomeConfig = mhomeConfig;
    }

    public List<CenterDtoListBean> getNewCenterInfoList() {
        return newCenterInfoList;
    }

    public void setNewCenterInfoList(List<CenterDtoListBean> newCenterInfoList) {
        this.newCenterInfoList = newCenterInfoList;
    }

    /**
     * One row of the grid, holding an int row value beside its entries; nothing here ties row to
     * the row's position in newCenterInfoList or keeps the values unique.
     */
    public static class CenterDtoListBean {

        private int row;
        private List<CenterListBean> newCenterList;

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public List<CenterListBean> getNewCenterList() {
            return newCenterList;
        }

        public void setNewCenterList(List<CenterListBean> newCenterList) {
            this.newCenterList = newCenterList;
        }
    }

    /**
     * One grid entry holding text for its label, picture, type and url, plus two int fields.
     */
    public static class CenterListBean {

        private String name;
        private String pic;
        /**
         * redPoint and state are ints that this class gives no meaning; they are 0 when unset, and
         * whatever reads them decides how 0 and other values are handled.
         */
        private int redPoint;
        private int state;
        private String type;
        private String url;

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

        public int getRedPoint() {
            return redPoint;
        }

        public void setRedPoint(int redPoint) {
            this.redPoint = redPoint;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
