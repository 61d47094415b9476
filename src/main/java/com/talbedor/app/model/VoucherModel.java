/*
 * A voucher row with public fields: available and isAvailable are separate ints, and releaseMoney
 * is a double.
 */
package com.talbedor.app.model;

public class VoucherModel extends VoucherBase {

    public int available;
    public int isAvailable;
    public String userRedPacketId;
    public String redPacketName;
    public double releaseMoney;
    public String richMoney;
    public String typeIdName;
    public String useDays;
}
