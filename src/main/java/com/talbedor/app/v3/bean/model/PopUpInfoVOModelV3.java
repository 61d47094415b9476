/*
 * Holds four String values for a pop-up: money, range, name and popName. None is parsed or checked
 * here, so a reader gets them exactly as set.
 */
package com.talbedor.app.v3.bean.model;

public class PopUpInfoVOModelV3 {

    private String money;
    private String range;
    private String name;
    private String popName;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }
}
