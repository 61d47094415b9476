/*
 * Product attribute group: an int id, a name and its list of GoodsAttrValsModel values.
 */
package com.talbedor.app.model;

import java.util.List;

public class GoodsAttrsModel {
    public int id;                                      //属性id
    public String name;                                 //属性名称
    public List<GoodsAttrValsModel> vals;                //商品属性值
}
