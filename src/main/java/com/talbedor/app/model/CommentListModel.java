/*
 * Serializable comment page for a shop: the comment list, the actives entries and the shop summary
 * fields. The scores are boxed Doubles, so they are null rather than zero when absent.
 */
package com.talbedor.app.model;

import java.io.Serializable;
import java.util.List;

public class CommentListModel implements Serializable{
    public List<CommentItemModel> list;
    public List<GoodsActivesModel> actives;
    public String state;
    public String logo;         //图片
    public String name;         //昵称
    public String avgTime;
    public String minMoney;     //商家起送
    public String fee;          //配送费
    public String distance;     //距离
    public Double score;
    public Double total_score;
    public Double driver_score;
    public Double shop_score;
    public String isCollect;    //是否收藏  0未收藏 1收藏
    public String monthSells;   //近一月成交量
}
