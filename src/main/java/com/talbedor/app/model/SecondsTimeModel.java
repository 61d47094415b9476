/*
 * List of time slots, each with an id, int start and end times, a state and a long now.
 */
package com.talbedor.app.model;

import java.util.List;

public class SecondsTimeModel {

    private List<PrsListBean> prsList;

    public List<PrsListBean> getPrsList() {
        return prsList;
    }

    public static class PrsListBean {

        /**
         * Only id and state have setters, so a caller can change them in place; the times and now
         * are read-only.
         */
        private int id;
        /**
         * Start and end are ints while now is a long; mixing them in one expression widens the
         * result to long.
         */
        private int startTime;
        private int endTime;
        private int state;
        private long now;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getNow() {
            return now;
        }
    }
}
