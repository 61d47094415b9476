/*
 * Leaf cell of the fixed home rows: FixLineBean holds two of these as fisrt and second, plus lists
 * of them in lineList and members. Each one carries two titles, a picture, a price as text, a
 * product id and scene, type and url values, all stored as set.
 */
package com.talbedor.app.v3.bean.model;

public class HomeFIxLineBean {

    private String firstTitle;
    private String secondTitle;
    private String pic;
    private String price;
    /**
     * productId, scene and type default to 0 when unset, so a 0 cannot be told apart from a
     * missing value.
     */
    private int productId;
    private int scene;
    private int type;
    private String url;

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
