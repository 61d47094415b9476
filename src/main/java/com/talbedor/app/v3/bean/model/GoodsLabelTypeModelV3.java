/*
 * Pairs a label name with an int type; both are set only through the two-argument constructor, so
 * the no-argument one leaves name null and type 0.
 */
package com.talbedor.app.v3.bean.model;

public class GoodsLabelTypeModelV3 {

    private String name;
    private int type;

    public GoodsLabelTypeModelV3() {
    }

    public GoodsLabelTypeModelV3(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
