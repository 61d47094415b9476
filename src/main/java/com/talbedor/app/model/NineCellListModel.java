/*
 * Holds a prize list and one promotion block with a title, an instruction and a spare count.
 * Nothing here assigns the fields, so any getter returns null or 0 for a value the object was not
 * filled with.
 */
package com.talbedor.app.model;

import java.util.List;

public class NineCellListModel {

    /**
     * May be null, so check it before iterating.
     */
    private List<PrizeInfosBean> prizeInfos;
    private UserNineCellPromotionInfosBean userNineCellPromotionInfos;

    public List<PrizeInfosBean> getPrizeInfos() {
        return prizeInfos;
    }

    public UserNineCellPromotionInfosBean getUserNineCellPromotionInfos() {
        return userNineCellPromotionInfos;
    }

    public static class PrizeInfosBean {

        private int id;
        private String name;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    public static class UserNineCellPromotionInfosBean {

        private String title;
        private String instruction;
        /**
         * A plain int, so an absent value reads as 0 and looks the same as a real zero.
         */
        private int spareNum;

        public String getTitle() {
            return title;
        }

        public String getInstruction() {
            return instruction;
        }

        public int getSpareNum() {
            return spareNum;
        }
    }
}
