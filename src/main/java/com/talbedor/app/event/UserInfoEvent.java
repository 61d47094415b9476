/*
 * Plain public fields filled by one of two constructors: the six-argument form leaves shopBalance
 * null, and the seven-argument form calls it and then sets shopBalance. Receivers read, and may
 * change, the fields directly.
 */
package com.talbedor.app.event;

/**
 * The user's data after login or a change; the values come from DataInfo.
 */
public class UserInfoEvent {

    public String uuid;
    public String tel;
    public String name;
    public String money;
    public String logo;
    public boolean isPay;
    public String shopBalance;

    public UserInfoEvent(String uuid, String tel, String name, String money, String logo, boolean isPay) {
        this.uuid = uuid;
        this.tel = tel;
        this.name = name;
        this.money = money;
        this.logo = logo;
        this.isPay = isPay;
    }

    public UserInfoEvent(String uuid, String tel, String name, String money, String logo, boolean isPay, String shopBalance) {
        this(uuid, tel, name, money, logo, isPay);
        this.shopBalance = shopBalance;
    }
}
