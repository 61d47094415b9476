/*
 * Serializable shop entry that carries a subset of HomeRecyclerModel's shop card fields plus
 * buyCount. Every field is a string, so numeric values need parsing first.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class OrderOftenModel implements Serializable {
    public String id;
    public String logo;
    public String name;
    public String brand;
    public String score;
    public String avgTime;
    public String monthSells;
    public String address;
    public String minMoney;
    public String fee;
    public String distance;
    public String buyCount;
    public String singleDay;
    public String stop;
    public String vip;
    public String beginTime;
    public String endTime;
    public String shopNotice;
}
