/*
 * Mutable holder for a total count and a list of RecordBean entries, each made of a date string
 * and an int state.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ShopActivityReciveRecordModelV3 {

    /**
     * total is set on its own and never compared with records.size(), so a total of 35 beside a
     * list of 10 is kept as is.
     */
    private int total;
    private List<RecordBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordBean> records) {
        this.records = records;
    }

    public static class RecordBean {

        private String date;
        private int state;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
