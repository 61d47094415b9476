/*
 * Lists groups of selectable entries, each group with an id, a groupId, a name and a list of
 * SpsBean items. Everything is read-only through getters except each SpsBean's checked flag.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ClassificatonLeveDataModelV3 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int groupId;
        private String name;
        private List<SpsBean> sps;

        public int getId() {
            return id;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public List<SpsBean> getSps() {
            return sps;
        }

        public static class SpsBean {

            private int id;
            private String name;
            /**
             * Starts false and is the only field a caller can change, so selection state lives on
             * these objects themselves.
             */
            private boolean checked;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
