/*
 * Carries a name and orderNo plus a list of GivingBean rows, each with its own name, time, bean
 * count and state. The class only stores values. The list given to setGivingBeanDtos is kept as
 * passed and stays null until set.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class IntegralGivingBeanModelV3 {

    private String name;
    private String orderNo;
    private List<GivingBean> givingBeanDtos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<GivingBean> getGivingBeanDtos() {
        return givingBeanDtos;
    }

    public void setGivingBeanDtos(List<GivingBean> givingBeanDtos) {
        this.givingBeanDtos = givingBeanDtos;
    }

    /**
     * One row; bean and state are ints that default to 0 when unset, and time is kept as unparsed
     * text.
     */
    public static class GivingBean {

        private String name;
        private String time;
        private int bean;
        private int state;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getBean() {
            return bean;
        }

        public void setBean(int bean) {
            this.bean = bean;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
