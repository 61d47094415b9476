/*
 * Generic form of the shop comment summary. Here list has the caller-chosen type T, while the
 * other fields match CommentListModel. Gson needs the full parameterized type to fill list
 * correctly.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class CommentResponse<T> implements Serializable{

    public T list;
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
