/*
 * Carries a state string, one single address and a list of addresses, all sharing the ListBean
 * shape of id, address text, city code and two doubles. The single address and the list are
 * separate references, and nothing here keeps the address in step with any list entry.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class HomeAddressModelV3 {

    private String state;
    private ListBean address;
    private List<ListBean> list;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ListBean getAddress() {
        return address;
    }

    public void setAddress(ListBean address) {
        this.address = address;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String address;
        /**
         * Kept as a String, so a code like "010" keeps its leading zero, which an int would drop.
         */
        private String cityCode;
        /**
         * Both doubles default to 0.0 when absent, so an unset value reads the same as a real 0.0.
         */
        private double la;
        private double lo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public double getLa() {
            return la;
        }

        public void setLa(double la) {
            this.la = la;
        }

        public double getLo() {
            return lo;
        }

        public void setLo(double lo) {
            this.lo = lo;
        }
    }
}
