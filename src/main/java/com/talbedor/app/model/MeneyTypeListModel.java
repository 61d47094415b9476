/*
 * A rules string with a list of money types, each with an id, a name and a numeric range. Getters
 * only.
 */
package com.talbedor.app.model;

import java.util.List;

public class MeneyTypeListModel {

    private String rule;
    private List<MoneyTypeListBean> moneyTypeList;

    public String getRule() {
        return rule;
    }

    public List<MoneyTypeListBean> getMoneyTypeList() {
        return moneyTypeList;
    }

    public static class MoneyTypeListBean {

        private int id;
        private String name;
        /**
         * The bounds are doubles, and the class does not check that min is at most max.
         */
        private double min;
        private double max;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }
    }
}
