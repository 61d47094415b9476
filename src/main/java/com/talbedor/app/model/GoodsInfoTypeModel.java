/*
 * Shop menu header that bundles GoodsTypesModel categories and GoodsActivesModel entries with shop
 * summary fields. Every summary value, including score and isCollect, is a string and must be
 * parsed before any numeric use.
 */
package com.talbedor.app.model;

import java.util.List;

public class GoodsInfoTypeModel {
    public List<GoodsTypesModel> list;
    public List<GoodsActivesModel> actives;
    public String address;
    public String logo;
    public String notice;       //公告
    public String score;        //评分
    public String avgTime;      //配送时间
    public String monthSells;   //近一月成交量
    public String minMoney;      //起送费
    public String distance;     //距离
    public String fee;         //配送费
    public String name;
    public String isCollect; //是否收藏的

}
