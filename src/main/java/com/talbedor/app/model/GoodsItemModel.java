/*
 * Product detail as read from the server: identity, shop fields, many price variants as strings,
 * stock as an int, attribute groups, shop properties, carousel logos and picture slots. Boolean
 * and int flags start at false or 0 through field initializers, while every other field stays null
 * until it is filled.
 */
package com.talbedor.app.model;

import java.util.List;

public class GoodsItemModel {
    public String id;
    public String logo;
    public String name;
    public String txt;
    public String oldprice;
    public String price;
    public String sells;
    public String shopId;
    public int stocks;
    public String fee;
    public String shopName;
    public String feeNew;
    public String detailHtmlText;
    public List<FeeModel> feeList;
    public String shopTel;
    public String freeEatFruitMemberPrice;
    public String batchNo;
    public List<CollageLogoModel> productLogos; //轮播图
    public String lifetime;
    public String lifeState;
    public String marketPrice;
    public String membersPrice;
    public String monthSeller;
    public String newUserZoneProductPrice; //新人专区折扣
    public String redPacketCountPrice; //红包折扣
    public String activityProductPrice;
    public String newPrice;
    public String firstDisable;
    public String discountDisable;
    public String sndDisable;
    public String richDisable;
    /**
     * 是否是会员和是否是商超的字段
     */
    public boolean isMembers = false;
    public boolean isBusiness = false;
    public boolean isNewUserZoneProduct = false; //是否是新人专区
    public int activityType = 0;
    public boolean isFreeEatProduct = false;
    public List<GoodsAttrsModel> attrs;   // 商品属性
    public List<ShopPropertyItemModel> shopPropertys; // 属性
    /**
     * The ten picture slots pic1 to pic10 are separate fields, not a list; unused slots stay null.
     */
    public String pic1;
    public String pic2;
    public String pic3;
    public String pic4;
    public String pic5;
    public String pic6;
    public String pic7;
    public String pic8;
    public String pic9;
    public String pic10;
    //整点半价优惠券
    public int halfRateTickProductType = 0;


}
