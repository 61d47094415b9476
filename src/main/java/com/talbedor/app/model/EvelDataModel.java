package com.talbedor.app.model;

import java.util.List;

/**
 * An evaluation entry; anonymous is an int flag and pic may be null.
 */
public class EvelDataModel {
    public String id;               //评论ID
    public String logo;             //图片
    public String name;             //名字
    public String txt;              //评论内容
    public String score;            //分数
    public String time;             //时间
    public int anonymous;           //是否匿名
    public List<String> pic;        //图片

}
