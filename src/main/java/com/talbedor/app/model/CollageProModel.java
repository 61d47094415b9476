/*
 * Serializable group-buy product detail that combines product, shop and price fields with nested
 * lists of logos, shop properties, pictures and open groups. Prices arrive as strings, while
 * stock, limit and isMember are integers.
 */
package com.talbedor.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 拼购商品信思 collageProInfo
 */
public class CollageProModel  implements Serializable{
    public String productId;
    public String productLogo;
    public String productBigLogo;
    public String productName;
    public String  productTxt;
    public int stock;
    public String originalPrice;
    public String groupPrice;
    public String productSellNum;
    public String rebate;
    public String mergeId;
    public int limit;
    public int isMember; //是否是会员可以购买此商品
    // shopInfo
    public String shopId;
    public String shopName;
    public String shopLogo;
    public String state;
    /**
     * Each nested list stays null when its key is missing from the JSON, so check it before
     * iterating.
     */
    public List<CollageLogoModel> productLogos;
    public List<ShopPropertyItemModel> shopPropertys;
    public List<CollagePicModel> productPics;
    public List<CollOrderGroModel> orderGroup;
    public String detailHtmlText;
}
