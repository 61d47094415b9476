/*
 * Generic order response: a typed list plus the red packet and share info nested classes from
 * OrderInfoModel.
 */
package com.talbedor.app.model;

import com.talbedor.app.order.OrderInfoModel;

import java.io.Serializable;

public class OrderModel<T> implements Serializable {
    public String state;
    public T list;
    public OrderInfoModel.FruitRedpacketInfo fruitRedpacketInfo;
    //分享群信息
    public OrderInfoModel.ShareInfoModel shareInfo;
}
