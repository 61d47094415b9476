package com.talbedor.app.model;

/**
 * Free purchase activity info; every field, money included, is a string.
 */
public class FreeBugInfoModel {
    public String id;              //ID
    public String buyMoney;      //购买的金额
    public String title;            //标题
    public String fruitSize;     //所得水果
    public String activityRule;   //活动规则
    public String endTime; //到期时间
}
