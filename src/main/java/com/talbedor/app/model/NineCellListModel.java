package com.talbedor.app.model;

import java.util.List;

public class NineCellListModel {

    private List<PrizeInfosBean> prizeInfos;
    private UserNineCellPromotionInfosBean userNineCellPromotionInfos;

    public List<PrizeInfosBean> getPrizeInfos() {
        return prizeInfos;
    }

    public void setPrizeInfos(List<PrizeInfosBean> prizeInfos) {
        this.prizeInfos = prizeInfos;
    }

    public UserNineCellPromotionInfosBean getUserNineCellPromotionInfos() {
        return userNineCellPromotionInfos;
    }

    public void setUserNineCellPromotionInfos(UserNineCellPromotionInfosBean userNineCellPromotionInfos) {
        this.userNineCellPromotionInfos = userNineCellPromotionInfos;
    }

    public static class PrizeInfosBean {

        private int id;
        private String name;
        private String thumbnail;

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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }

    public static class UserNineCellPromotionInfosBean {

        private String title;
        private String instruction;
        private int spareNum;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public int getSpareNum() {
            return spareNum;
        }

        public void setSpareNum(int spareNum) {
            this.spareNum = spareNum;
        }
    }
}
