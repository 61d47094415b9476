/*
 * Holds one group's display data: texts and pictures, a uuid, a price string, several ints, a long
 * stopTime, a list of head picture strings and a list of ButtonDto entries. Each ButtonDto carries
 * its own name, money text, ruleId and status. The class only stores and returns these values and
 * derives nothing.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class FruitMonthGroupDataModelV3 {

    private String title;
    private String topPic;
    private String showPic;
    private String remark;
    private String uuid;
    /**
     * alonePrice is text, so comparing it with a ButtonDto's money needs both strings parsed.
     */
    private String alonePrice;
    /**
     * monthNo, number and status are raw ints with no ranges enforced here; each reads 0 if
     * absent.
     */
    private int monthNo;
    private int number;
    private int status;
    /**
     * A long, unlike the string times elsewhere in these models; any countdown arithmetic is left
     * to the caller.
     */
    private long stopTime;
    /**
     * Returned as the same list object and null until set, so callers must check before counting
     * pictures.
     */
    private List<String> headPic;
    private List<ButtonDto> buttonDtoList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    public String getShowPic() {
        return showPic;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAlonePrice() {
        return alonePrice;
    }

    public void setAlonePrice(String alonePrice) {
        this.alonePrice = alonePrice;
    }

    public int getMonthNo() {
        return monthNo;
    }

    public void setMonthNo(int monthNo) {
        this.monthNo = monthNo;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public List<String> getHeadPic() {
        return headPic;
    }

    public void setHeadPic(List<String> headPic) {
        this.headPic = headPic;
    }

    public List<ButtonDto> getButtonDtoList() {
        return buttonDtoList;
    }

    public void setButtonDtoList(List<ButtonDto> buttonDtoList) {
        this.buttonDtoList = buttonDtoList;
    }

    /**
     * A ButtonDto's status is its own field, separate from the group's status, and its money is
     * text like alonePrice.
     */
    public static class ButtonDto {

        private String name;
        private String money;
        private int ruleId;
        private int status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getRuleId() {
            return ruleId;
        }

        public void setRuleId(int ruleId) {
            this.ruleId = ruleId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
