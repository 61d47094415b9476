/*
 * Plain cart line record; only count has a getter and setter, and the other fields are read
 * directly.
 */
package com.talbedor.app.model;

public class CartInfoModel {
    public int id;                      //id
    public int count;                     //数量
    public String logo;                   //图片
    public String name;                   //商品名称
    /**
     * Boxed Double, so this is null when the value is absent; unboxing a null throws
     * NullPointerException.
     */
    public Double price;                    //单品价格
    public String attr;                   //所选属性
    public String attrDes;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
