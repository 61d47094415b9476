/*
 * Public voucher fields; redPacketType is a String here, while RedPacketsModel holds it as an int.
 */
package com.talbedor.app.model;

public class VoucherToModel {

    public String redPacketType;
    public String typeIdName;
    public String richMoney;
    public double releaseMoney;
    public String useDays;
    public String conditions;
    public int open_limit;
    public int limitNum;
}
