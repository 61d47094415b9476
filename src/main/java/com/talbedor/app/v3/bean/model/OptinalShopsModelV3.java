/*
 * Holds one shop option: an int shopId and shopType plus text name, address, picture, score and
 * distance. Each field has a direct getter and setter with no checks.
 */
package com.talbedor.app.v3.bean.model;

public class OptinalShopsModelV3 {

    /**
     * Unlike the other shop models, the key here is named shopId rather than id.
     */
    private int shopId;
    private String name;
    private String address;
    private String pic;
    /**
     * score and distance are strings, so sorting by them compares text unless callers parse them
     * first. For example, "10" sorts before "9" as text.
     */
    private String score;
    private String distance;
    private int shopType;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
