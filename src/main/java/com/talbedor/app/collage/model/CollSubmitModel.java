/*
 * Serializable data holder with public fields for an order and its related values, such as
 * amounts, times, limits, a type name and a message, mostly kept as strings.
 */
package com.talbedor.app.collage.model;

import java.io.Serializable;

public class CollSubmitModel implements Serializable {

    public String payMoney;
    public String orderId;
    public String orderNo;
    public String endTime;
    public String state;
    public String releaseMoney;
    public String conditions;
    public String useDays;
    public String limitNum;
    public String typeIdName;
    public String msg;
    /**
     * Starts as false rather than null, unlike the other object fields.
     */
    public Boolean isNew = false;
    public String redPacketType;
    public String richMoney;
    public String shopName;
    /**
     * Held as an int, while orderGroupNo and the other ids are strings.
     */
    public int orderGroupId;
    public String orderGroupNo;
    public String limit;
    public String open_limit;
}
