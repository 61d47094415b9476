/*
 * Serializable holder for one participant's order: number, id, amount, quantity, join time and
 * receiver phone and address, all as strings.
 */
package com.talbedor.app.collage.model;

import java.io.Serializable;

public class CurrentUserModel implements Serializable {

    public String receiveTel;
    public String orderNo;
    public String orderId;
    public String payMoney;
    public String buyNum;
    public String userName;
    public String joinTime;
    public String receiveAddress;
}
