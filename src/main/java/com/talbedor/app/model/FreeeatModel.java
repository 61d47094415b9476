package com.talbedor.app.model;

/**
 * Free-eat activity; price and portion counts arrive as strings.
 */
public class FreeeatModel {
    public String title;            //活动标题
    public String activityRule;      //活动介绍
    public String endTime;          //到期时间
    public String buySize;        //份数
    public String fee;            //价格
    public String activityMemberPrice; //非会员还是会员价
    public String deliverRule;    //配送规则
}
