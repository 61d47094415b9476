/*
 * One selectable attribute value with an int id, a boxed Double price, int stock and a private
 * flag.
 */
package com.talbedor.app.model;

public class GoodsAttrValsModel {
    public int id;
    public String name;
    public Double price;
    public int stock;
    private boolean ValsFlag;   //忽略属性
    public String membersPrice;

    /**
     * This accessor pair is the only way to reach the flag, which defaults to false.
     */
    public boolean isValsFlag() {
        return ValsFlag;
    }

    public void setValsFlag(boolean valsFlag) {
        ValsFlag = valsFlag;
    }
}
