/*
 * Holds one tab entry built from four ids and a name, plus a type and an untyped payload that are
 * set after construction.
 */
package com.talbedor.app.v3.bean.model;

public class ShopTabBean {

    private int id;
    private int groupId;
    private int shopId;
    private int productSpecId;
    private String name;
    private String score;
    /**
     * Starts at 0; neither constructor sets it.
     */
    private int type;
    /**
     * Typed as Object, so readers cast it, and a cast to the wrong type throws ClassCastException.
     */
    private Object data;

    public ShopTabBean(int id, int groupId, int shopId, int productSpecId, String name) {
        this.id = id;
        this.groupId = groupId;
        this.shopId = shopId;
        this.productSpecId = productSpecId;
        this.name = name;
    }

    /**
     * Delegates to the five-argument constructor, then sets score; with the shorter form score
     * stays null and type stays 0.
     */
    public ShopTabBean(int id, int groupId, int shopId, int productSpecId, String name, String score) {
        this(id, groupId, shopId, productSpecId, name);
        this.score = score;
    }

    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getShopId() {
        return shopId;
    }

    public int getProductSpecId() {
        return productSpecId;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
