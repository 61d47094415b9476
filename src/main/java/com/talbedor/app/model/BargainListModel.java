/*
 * Plain record of one bargain listing, with prices as doubles and participant avatars as a string
 * array.
 */
package com.talbedor.app.model;

public class BargainListModel {
    //订单
    public int orderId;
    public double mixPrice;
    public double price;
    public int stock;
    public String logo;
    public String productName;
    public int bargainPeople;
    public int id;
    public String[] userLogos;
}
