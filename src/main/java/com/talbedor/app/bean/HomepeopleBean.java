/*
 * Immutable triple set once by the constructor: picture path, name and money, all kept as strings
 * with no parsing or checks.
 */
package com.talbedor.app.bean;

public class HomepeopleBean {

    private String imaviewpath;
    private String name;
    private String money;

    public HomepeopleBean(String imaviewpath, String name, String money) {
        this.imaviewpath = imaviewpath;
        this.name = name;
        this.money = money;
    }

    public String getImaviewpath() {
        return imaviewpath;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }
}
