/*
 * Wraps a list of RecordBean entries, each with an id, type, no, name, pic, integral and
 * disPlayStatus. It only stores data. records stays null until setRecords is called, and the list
 * passed in is kept as is rather than copied.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class IntegralRecordsModelV3 {

    private List<RecordBean> records;

    public List<RecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordBean> records) {
        this.records = records;
    }

    /**
     * id, type and integral default to 0 when unset; no and disPlayStatus are strings, so their
     * formats are whatever the setter was given.
     */
    public static class RecordBean {

        private int id;
        private int type;
        private String no;
        private String name;
        private String pic;
        private int integral;
        /**
         * Spelled disPlayStatus, so the accessors are getDisPlayStatus and setDisPlayStatus;
         * rename the field and both accessors together to keep them matched.
         */
        private String disPlayStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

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

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getDisPlayStatus() {
            return disPlayStatus;
        }

        public void setDisPlayStatus(String disPlayStatus) {
            this.disPlayStatus = disPlayStatus;
        }
    }
}
