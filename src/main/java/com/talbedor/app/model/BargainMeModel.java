/*
 * Plain record of the user's own bargain. Prices are doubles, remaining times are longs, and
 * status is an integer whose meanings are listed beside it.
 */
package com.talbedor.app.model;

public class BargainMeModel {
    public int id;
    public String logo;
    public String productName;

    /**
     * Kept as a string here, while BargainListModel uses an int orderId.
     */
    public String orderId;
    //原价
    public double price;
    //现价
    public double nowPrice;
    //无法再砍价的价格
    public double mixPrice;
    //距离支付还剩下
    public long surplusPayTime;
    //距离砍价时间还剩
    public long surplusBargainTime;
    //现价距离砍价时间结束
    public double surplusPrice;
    // 状态 0砍价中，1砍价成功，2砍价失败，3下单成功已支付，4下单成功未支付，5砍价超时未支付
    public int status;

    public String startTime;
}
