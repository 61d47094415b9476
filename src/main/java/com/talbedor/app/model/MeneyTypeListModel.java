package com.talbedor.app.model;

import java.util.List;

public class MeneyTypeListModel {

    private String rule;
    private List<MoneyTypeListBean> moneyTypeList;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<MoneyTypeListBean> getMoneyTypeList() {
        return moneyTypeList;
    }

    public void setMoneyTypeList(List<MoneyTypeListBean> moneyTypeList) {
        this.moneyTypeList = moneyTypeList;
    }

    public static class MoneyTypeListBean {

        private int id;
        private String name;
        private double min;
        private double max;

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

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }
    }
}
