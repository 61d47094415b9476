/*
 * Mutable pair of name and distance strings. Distance is stored as text, so sorting or comparing
 * by it numerically requires the caller to parse it.
 */
package com.talbedor.app.v3.bean.model;

public class ShopActivityLookModelV3 {

    private String name;
    private String distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
