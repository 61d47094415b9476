/*
 * Carries three totals as text, a remark, two lists of HomeDataItem and a list of tasks; each task
 * holds an id, display text, a price, two integer codes and text type, url and time. All fields
 * have setters that store the given reference, so the lists are shared with whoever set them.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class TaskHomeInfoModelV3 {

    /**
     * beans, money and ticket are text, so adding to them needs parsing; "5" + "3" as strings
     * gives "53", not 8.
     */
    private String beans;
    private String money;
    private String ticket;
    private String remark;
    /**
     * diamond and roll share one element type but are separate lists, each null, not empty, when
     * absent.
     */
    private List<HomeDataItem> diamond;
    private List<HomeDataItem> roll;
    private List<TaskBean> tasks;

    public String getBeans() {
        return beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<HomeDataItem> getDiamond() {
        return diamond;
    }

    public void setDiamond(List<HomeDataItem> diamond) {
        this.diamond = diamond;
    }

    public List<HomeDataItem> getRoll() {
        return roll;
    }

    public void setRoll(List<HomeDataItem> roll) {
        this.roll = roll;
    }

    public List<TaskBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<TaskBean> tasks) {
        this.tasks = tasks;
    }

    public static class TaskBean {

        private int id;
        /**
         * code is text while id is an int; the two are separate keys and nothing here ties one to
         * the other.
         */
        private String code;
        private String title;
        private String secondTitle;
        private String pic;
        /**
         * price is text like the totals above.
         */
        private String price;
        /**
         * giveType and status are ints that read 0 when absent, so 0 cannot mark a missing value.
         */
        private int giveType;
        private int status;
        /**
         * type is a String, unlike giveType, so it is compared with equals.
         */
        private String type;
        private String url;
        /**
         * time is text and is not parsed here.
         */
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSecondTitle() {
            return secondTitle;
        }

        public void setSecondTitle(String secondTitle) {
            this.secondTitle = secondTitle;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getGiveType() {
            return giveType;
        }

        public void setGiveType(int giveType) {
            this.giveType = giveType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
