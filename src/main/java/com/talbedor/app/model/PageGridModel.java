/*
 * Serializable zone section: a title, zone keys and picture, a shop id and the FeeCateProList
 * products, with the zone details kept as strings.
 */
package com.talbedor.app.model;

import java.io.Serializable;
import java.util.List;

public class PageGridModel implements Serializable{
    public  String title;
    public  String feeCateId; //专区的外键
    public  String adPic; //专区的图片
    public   String shopId; //商铺的id
    public List<FeeCateProList> productList; //商品列表
    public String feeCateName;
    public String feeCateLogo;
    public String feeCatePoints;
    public String feeCateOrderFee;


}
