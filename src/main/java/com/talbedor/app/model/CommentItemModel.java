package com.talbedor.app.model;

import java.io.Serializable;

/**
 * One comment entry; score arrives as a string, not a number.
 */
public class CommentItemModel  implements Serializable{
    public String id;           //评论ID
    public String logo;         //图片
    public String name;         //昵称
    public String txt;          //评论内容
    public String score;        //星级
    public String time;         //时间
    public String res;          //商家回复
}
