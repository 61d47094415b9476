/*
 * Recharge result for the free-eat offer, with every field kept as a string.
 */
package com.talbedor.app.model;

public class FreeeatRechargeModel {
    public String payInfo;      //支付信息
    public String payType;     // 支付方式
    public String remainingSize; //剩余份数
    public String endTime;      //到期时间
}
