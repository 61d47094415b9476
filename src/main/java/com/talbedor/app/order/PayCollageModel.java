/*
 * Plain data carrier with public mutable fields and no logic. Amounts, fees, distance and weight
 * are strings, so any arithmetic has to parse them first.
 */
package com.talbedor.app.order;

public class PayCollageModel {

    public boolean isSubmit;
    public String msg;
    public AddressInfoModel addressInfo;
    public String productName;
    public String productLogo;
    public String groupPrice;
    public String originalPrice;
    public String payMoney;
    public String discountMoney;
    public String fee;
    public String pack_fee;
    public String base_fee;
    public String distance;
    public String weight;
    public String over_distance;
    public String over_weight;
    public String explain;
}
