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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public PrizeBean getPrize() {
        return prize;
    }

    public void setPrize(PrizeBean prize) {
        this.prize = prize;
    }

    public List<WinRecordBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<WinRecordBean> recordList) {
        this.recordList = recordList;
    }

    public static class PrizeBean {

        private int id;
        private String prizeName;
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
