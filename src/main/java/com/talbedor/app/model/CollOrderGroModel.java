/*
 * Serializable record of one open group order, reached through the orderGroup list of
 * CollageProModel.
 */
package com.talbedor.app.model;

import java.io.Serializable;

//collageProInfo-productInfo-orderGroup
public class CollOrderGroModel implements Serializable{
    public String orderGroupId;	      //拼单id
    public String captainLogo;	      //队长图片
    public String captainName;	      //队长名字
    /**
     * The counts and the remaining seconds arrive as strings, so callers must parse them before
     * doing any arithmetic.
     */
    public String currentNum;	      //当前拼单人数
    public String totalNum;	         //总共人数
    public String remainNum;	     //剩余人数
    public String remainTime;	     //多少秒
    public String createTime;	     //开始时间
}
