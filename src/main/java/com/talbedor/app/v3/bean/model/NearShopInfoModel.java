/*
 * Describes one shop for a nearby list: its identity, logo, address and distance text, int flags,
 * two double fields la and lo, three lists and a boolean showMore. The nested ProductBean holds
 * one product shown under the shop. All accessors store and return references directly, so a list
 * handed to a setter is shared with the caller. A list field stays null until it is set.
 */
package com.talbedor.app.v3.bean.model;

import java.util.List;

public class NearShopInfoModel {

    private int id;
    private String name;
    private String logo;
    private String address;
    /**
     * distance and expressTime are text, and the bean does no unit conversion or formatting.
     */
    private String distance;
    private String expressTime;
    /**
     * isDelivery and isMention are ints, not booleans, so they accept any value; unset, they read
     * as 0.
     */
    private int isDelivery;
    private int isMention;
    /**
     * la and lo default to 0.0 when never set, which here cannot be told apart from an explicit
     * 0.0.
     */
    private double la;
    private double lo;
    private List<String> activity;
    private List<String> label;
    private List<ProductBean> product;
    /**
     * showMore changes only through setShowMore, and nothing here ties it to the size of product.
     */
    private boolean showMore;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public void setExpressTime(String expressTime) {
        this.expressTime = expressTime;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    public int getIsMention() {
        return isMention;
    }

    public void setIsMention(int isMention) {
        this.isMention = isMention;
    }

    public double getLa() {
        return la;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public double getLo() {
        return lo;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }

    /**
     * getActivity, getLabel and getProduct return the stored list itself, so adding to it changes
     * this model.
     */
    public List<String> getActivity() {
        return activity;
    }

    public void setActivity(List<String> activity) {
        this.activity = activity;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * ProductBean is static nested, so it can be built without a NearShopInfoModel. Its price is
     * text, while type is an int code that reads 0 when unset.
     */
    public static class ProductBean {

        private int id;
        private String name;
        private String pic;
        private String price;
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
