/*
 * Serializable stop record: title and address, latitude and longitude as strings, plus contact
 * name, phone, id and number.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class DeliveryAddressModel implements Serializable{
    public String title;    //标题
    public String address;  //地址
    public String la;       //纬度
    public String lo;       //经度
    public String name;
    public String tel;
    public String id;
    public String number;
}
