/*
 * Describes a two-level category tree in which each top entry and each child carry an id, a name
 * and a logo. There are only getters, so the public methods give read-only access and the fields
 * can only be filled by code that sets them directly.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class ClassificationAllDataModelV3 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String logo;
        /**
         * Null when no children were set, so callers must check before iterating.
         */
        private List<ChildrenBeanX> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * name and logo are for the list adapter (GoodRightTypeAdapter) that shows the sub-categories.
         */
        public static class ChildrenBeanX {

            private int id;
            private String name;
            private String logo;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
