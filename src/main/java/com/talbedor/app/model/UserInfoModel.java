/*
 * Public user fields: money, balance and counts are held as strings, while isnew and isMember are
 * ints that read 0 when absent.
 */
package com.talbedor.app.model;

public class UserInfoModel {

    public String token;
    public String userId;
    public String uuid;
    public String name;
    public String tel;
    public String logo;
    public String money;
    public String shopBalance;
    public String availableNum;
    public int isnew;
    public int isMember;
    public String memberEndtime;
}
