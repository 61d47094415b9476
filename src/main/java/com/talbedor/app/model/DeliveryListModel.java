package com.talbedor.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike DeliveryInfoModel, the flags here such as canRefund, canDel and canPay are strings, not
 * booleans.
 */
public class DeliveryListModel  implements Serializable{
    public String id;               //ID
    public String no;               //订单号
    public String time;             //下单时间
    public String deliverystate;          //订单状态
    public String refundState;      //退款状态
    public String canRefund;        //是否可以退款
    public String canComment;       //是否可以评价
    public String stateDes;         //最终状态说明
    public String money;            //金额
    public String carry;            //搬运费
    public String back;             //返还钱数
    public String cart;             //包含商品
    public List<DeliveryAddressModel> addresses;  //取货收货地址
    public String canDel;           //是否可以删除
    public String canPay;           //是否可以支付
    public String speedState;       // 0：需要；1：不需要 冷链运输
}
