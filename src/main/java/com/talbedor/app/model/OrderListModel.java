/*
 * Serializable order list row: an int state, money and permission flags as strings or booleans,
 * shop fields, products and refund data.
 */
package com.talbedor.app.model;

import java.io.Serializable;
import java.util.List;

public class OrderListModel implements Serializable {
    public String id;
    public int state;
    public String stateDes;
    public String money;
    public String time;
    public boolean canComment;
    public boolean canRefund;
    public String shopId;
    public String shopLogo;
    public String shopName;
    public String canDel;
    public String canPay;
    public String canOk;
    public List<ProductModel> products;
    //退单审核状态(1:申请中 2:已退款 3:审核拒绝
    public int refunState;
    public int refundFlag; // 1可征就显示 退单
    public String refundId;
    public String refundNo;
    public String refundTime;
    //1:撤销退单
    public Boolean cancelRefund;
    //大额订单1通过审核 0没有
    public int commitState;
}
