/*
 * Serializable wrapper of one logo string, listed by CollageProModel and GoodsItemModel.
 */
package com.talbedor.app.model;

import java.io.Serializable;

/**
 * 拼购商品Banner+轮播图 productLogos
 */
public class CollageLogoModel  implements Serializable{
    public String logo;
}
