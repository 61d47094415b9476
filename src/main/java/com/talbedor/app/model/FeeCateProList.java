/*
 * Serializable product entry in a zone list; productId is an int, while price, sells and isMerge
 * stay strings.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class FeeCateProList implements Serializable{
    public int productId;  // 商品id
    public String productName; //商品名称
    public String  productLogo; // 图片
    public String  isMerge;
    public String price;
    public String sells;
}
