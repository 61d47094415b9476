/*
 * Lottery prize entry: an int id, a name, a thumbnail and an int type result.
 */
package com.talbedor.app.model;

public class LotteryDrawModel {
    public int id;
    public String name;         //名字
    public String thumbnail; //图片
    public int type;            //是否中奖
}
