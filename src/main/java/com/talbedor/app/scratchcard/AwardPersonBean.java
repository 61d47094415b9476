/*
 * Read-only from code: getters only, with no setters and no constructor taking values, so an
 * instance made with new has null strings and lists and zero numbers. size is a separate int that
 * nothing here ties to recordList's length. PrizeBean.type is a bare int.
 */
package com.talbedor.app.scratchcard;

import java.util.List;

public class AwardPersonBean {

    private String title;
    private String rule;
    private int size;
    private PrizeBean prize;
    private List<WinRecordBean> recordList;

    public String getTitle() {
        return title;
    }

    public String getRule() {
        return rule;
    }

    public int getSize() {
        return size;
    }

    public PrizeBean getPrize() {
        return prize;
    }

    public List<WinRecordBean> getRecordList() {
        return recordList;
    }

    public static class PrizeBean {

        private int id;
        private String prizeName;
        private int type;

        public int getId() {
            return id;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public int getType() {
            return type;
        }
    }
}
